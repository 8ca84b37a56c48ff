package app.storage.kv

import android.content.Context
import app.proxy.cache.EventDispatcher
import app.base.core.inject.component.holder.AppComponentHolder
import app.support.strings.codec.impl.StringDecoder
import shared.strings.ByteStringDecoder

object EventReporter {

    private val context: Context
        get() = AppComponentHolder.baseAppComponent.getContext()


    fun reportPrimary() {
        EventDispatcher.logError(
            StringDecoder.decode(
                byteArrayOf(),
                191
            ))
    }


    fun reportSecondary() {
        EventDispatcher.logError(
            ByteStringDecoder.decode(
                byteArrayOf(),
                102
            ))
    }

    fun reportTertiary() {
        EventDispatcher.logError(
            ByteStringDecoder.decode(
                byteArrayOf(),
                28
            ))
    }

    fun reportQuaternary() {
        EventDispatcher.logError(
            StringDecoder.decode(
                byteArrayOf(),
                22
            ))
    }

    fun reportQuinary() {
        EventDispatcher.logError(
            StringDecoder.decode(
                byteArrayOf(),
                118
            ))
    }
}
