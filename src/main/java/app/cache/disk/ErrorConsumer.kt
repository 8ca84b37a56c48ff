/*
 * Handles a stream error in three steps. It logs the throwable with a message built from a byte
 * array, tells the NewsFeedTabFragment to show the error, and then triggers a refresh through its
 * action callback.
 */
package app.cache.disk

import app.core.AppLog
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer(val errorHandler: NewsFeedTabFragment) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Each byte is chained with its predecessor before being read as UTF-8.
        val message = byteArrayOf()
        // The loop runs backwards so each byte uses its unmodified predecessor; an empty array
        // skips it, and the next line guards index 0.
        for (i in message.size - 1 downTo 1) {
            message[i] = (message[i].toInt() xor message[i - 1].toInt()).toByte()
        }
        if (message.isNotEmpty()) message[0] = (message[0].toInt() xor 1).toByte()
        AppLog.log(t, String(message, Charsets.UTF_8))
        errorHandler.showError(true, t)
        errorHandler.actionCallback.onRefresh()
    }
}
