package app.ad.loader.task

import app.functional.ValueConsumer

/**
 * Runs a pending ad state on the thread it is posted to.
 */
class CameraThread(private val pending: ValueConsumer<Boolean>) : Runnable {
    override fun run() {
        pending.accept(true)
    }
}
