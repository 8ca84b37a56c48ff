/*
 * Abstract AdEventListener base with no overrides and an empty companion.
 */
package app.ad.callback

abstract class AdEventAdapter : AdEventListener {
    companion object
}
