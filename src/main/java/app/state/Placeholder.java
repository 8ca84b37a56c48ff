/*
 * Empty class in the state package with no fields or methods.
 */
package app.state;

public class Placeholder {
}
