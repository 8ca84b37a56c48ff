/*
 * Waits 5000 ms, then dismisses whatever guide the owning task's holder currently has.
 */
package app.guide.overlay

import kotlinx.coroutines.delay

class GuideAutoDismissCoroutine(
    val host: GuideShowConsumer<*>
) {
    suspend fun run() {
        delay(5000L)
        host.guideShowLambda.host.holder.guide?.dismiss()
    }
}
