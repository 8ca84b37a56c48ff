/*
 * Subtype of ActionPayload that adds no fields or behaviour.
 */
package app.dp.detail.message;

public class DetailPayload extends ActionPayload {
}
