/*
 * Holds the state of the currently shown popup ad and reports its show events. A broadcast
 * receiver registered on first use of the object dismisses the ad when an intent arrives with the
 * expected action. Dismissal cancels the active job and clears the running flag. trackEvent tags
 * the flow key with an index and reports it with the ad source's configured type.
 */
package app.ad.splash.flow

import app.core.ads.splash.config.store.ConfigStore
import android.content.Context
import android.content.Intent
import app.boot.task.AppRegistry as EmbedAdGate
import app.log.Logger
import app.popup.flow.PopupFlowArgs
import app.storage.kv.EventReporter
import app.text.ByteDecoder
import app.text.StringDecoder
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job

object PopupAdManager {

    @JvmField
    val eventTag = byteArrayOf().let { ByteDecoder.decode(it, 134) }

    @JvmField
    var activeAd: Job? = null

    @JvmField
    val running = AtomicBoolean(false)

    @JvmField
    val gsonLazy = lazy { Gson() }

    init {
        EmbedAdGate.receivers.addIfAbsent(object : EmbedAdGate.Receiver {
            override fun onReceive(context: Context, intent: Intent) {
                // the expected action is stored XOR-chained; undo it in place
                val actionBytes = byteArrayOf()
                // Walking from the end keeps each predecessor byte unchanged when it is used, so
                // [a, b] becomes [a xor 60, b xor a].
                for (i in actionBytes.size - 1 downTo 1) {
                    actionBytes[i] = (actionBytes[i].toInt() xor actionBytes[i - 1].toInt()).toByte()
                }
                if (actionBytes.isNotEmpty()) actionBytes[0] = (actionBytes[0].toInt() xor 60).toByte()
                val action = String(actionBytes, Charsets.UTF_8)
                if (action == intent.action) {
                    dismissAd()
                }
            }
        })
    }

    fun dismissAd() {
        Logger.log(eventTag, byteArrayOf().let { StringDecoder.decode(it, 14) })
        // activeAd is left set after cancelling; only running is reset.
        activeAd?.let { job ->
            if (job.isActive) activeAd!!.cancel()
        }
        running.set(false)
    }

    fun trackEvent(adSource: String, args: PopupFlowArgs, index: Int, shown: Boolean) {

        // Appends to args.flowKey in place, so reusing the same args with index 0 then 1 yields
        // key#0#1.
        args.flowKey = args.flowKey + "#" + index
        val event = if (shown) byteArrayOf().let { ByteDecoder.decode(it, 247) }
        else byteArrayOf().let { StringDecoder.decode(it, 88) }
        val reporter = EventReporter
        val flowKey = args.flowKey
        // When no config exists for adSource, a decoded default type is reported instead.
        val sourceType = ConfigStore.getInstance().findConfig(adSource)?.let { keyEntity ->
            keyEntity.type
        } ?: byteArrayOf().let { StringDecoder.decode(it, 211) }
        reporter.report(flowKey, event, adSource, sourceType, byteArrayOf().let { ByteDecoder.decode(it, 153) })
    }
}
