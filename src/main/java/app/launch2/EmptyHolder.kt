/*
 * Declares an empty class with no members, state or behavior.
 */
package app.launch2

class EmptyHolder
