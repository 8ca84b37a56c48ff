/*
 * Accepts a Disposable without using it, and logs one fixed decoded message through
 * EventDispatcher.logError on every call.
 */
package app.config.online

import app.proxy.cache.EventDispatcher
import base.text.StringCipher
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

object ResultConsumer : Consumer<Disposable> {
    override fun accept(value: Disposable) {
        EventDispatcher.logError(StringCipher.decode(byteArrayOf(), 239))
    }
}
