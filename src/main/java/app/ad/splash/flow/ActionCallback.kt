/*
 * Callback contract with a single no-argument completion notification, onFinished.
 */
package app.ad.splash.flow

interface ActionCallback {
    fun onFinished()
}
