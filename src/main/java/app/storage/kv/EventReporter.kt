/*
 * Sends analytics through EventDispatcher: five fixed error reports, each logging a message
 * decoded from bytes and a numeric key, and one ad-flow event carrying four labeled fields.
 */
package app.storage.kv

import android.content.Context
import app.proxy.cache.EventDispatcher
import app.framework.AppComponentHolder
import app.support.strings.codec.impl.StringDecoder
import shared.strings.ByteStringDecoder

object EventReporter {

    /**
     * Custom getter, so the context is looked up from AppComponentHolder on every read rather than
     * stored.
     */
    private val context: Context
        get() = AppComponentHolder.baseAppComponent.context


    /**
     * Two decoders are used across these reports: StringDecoder here and in the fourth and fifth,
     * ByteStringDecoder in the second and third.
     */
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

    /** A step of an ad flow: [action] is the event, sent with the flow key, the ad key, its type and the page state. */
    fun report(flowKey: String, action: String, key: String, adType: String, state: String) {
        EventDispatcher.dispatchEvent(
            action,
            mapOf("flowKey" to flowKey, "key" to key, "adType" to adType, "state" to state)
        )
    }
}
