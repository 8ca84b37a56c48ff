/*
 * Passes the prefetch result to the fragment's pending callback and then clears it, so a later
 * result cannot reach the same callback.
 */
package app.scenes.task.view

import app.functional.ValueConsumer

/**
 * 把结果交给等待中的回调，然后清除该回调
 */
internal class ResultConsumer(val fragment: SceneTaskFragment): ValueConsumer<Any?> {
    override fun accept(data: Any?) {
        val success = data as Boolean
        with(fragment) {
            pendingCallback?.consume(this, success)
            pendingCallback = null
        }
    }
}
