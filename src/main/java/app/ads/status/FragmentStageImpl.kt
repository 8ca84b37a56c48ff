/*
 * Builds the unlock fragment for a flow path and wires up its two status listeners. bind sets the
 * dialog layout, while createFragment decodes title and subtitle byte arrays, reads the flow path
 * from the request and attaches two listeners to the fragment. One dispatches events or sends
 * reports for some statuses; the other is shared and only logs. StatusRouter feeds onStatusChanged
 * and StatusBackgroundConsumer feeds onStatusClosed.
 */
package app.ads.status

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import app.storage.kv.EventReporter
import app.base.ui.core.config.dialog.DialogSize
import app.proxy.cache.EventDispatcher as Core
import ad.sdk.config.AppSettings.Route2
import app.flow.fragment.FragmentProvider
import app.flow.fragment.PathRequest
import app.launch2.LaunchBuilder
import app.listener.Task
import app.functional.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

class FragmentStageImpl(private val provider: PathRequest) : FragmentProvider {

    companion object {
        init {
            // Each byte is XORed with the one before it, the first with a fixed key; the result is discarded
            val bytes = byteArrayOf()
            // The loop runs from the last index downward, so each byte is combined with its
            // predecessor before that predecessor is changed.
            for (index in bytes.size - 1 downTo 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (184 xor bytes[0].toInt()).toByte()
            String(bytes, Charsets.UTF_8)
        }
    }

    override fun bind(builder: LaunchBuilder) {
        builder.run {
            gravity = Gravity.CENTER
            // The same height value is passed for all four range arguments.
            setRange(DialogSize.height(), DialogSize.height(), DialogSize.height(), DialogSize.height())
            pending = true
        }
    }

    override fun createFragment(route: Route2, task: Task): Fragment {
        val titleBytes = byteArrayOf()
        // Uses the same descending scheme as the companion block; here the first byte's key is
        // 220, and the subtitle below uses 108.
        for (index in titleBytes.size - 1 downTo 1) {
            titleBytes[index] = (titleBytes[index].toInt() xor titleBytes[index - 1].toInt()).toByte()
        }
        if (titleBytes.isNotEmpty()) titleBytes[0] = (titleBytes[0].toInt() xor 220).toByte()
        val title = String(titleBytes, Charsets.UTF_8)
        // Read once here so the status consumer keeps this path for every later event.
        val flowPath = provider.toFlowPath()
        val subtitleBytes = byteArrayOf()
        for (index in subtitleBytes.size - 1 downTo 1) {
            subtitleBytes[index] = (subtitleBytes[index].toInt() xor subtitleBytes[index - 1].toInt()).toByte()
        }
        if (subtitleBytes.isNotEmpty()) subtitleBytes[0] = (subtitleBytes[0].toInt() xor 108).toByte()
        val subtitle = String(subtitleBytes, Charsets.UTF_8)
        return UnlockRedPackPlusFragment().apply {
            // An empty Bundle is attached so the fragment always has arguments set.
            arguments = Bundle()
            pageSubtitle = subtitle
            pageTitle = title
            // Each fragment gets its own consumer bound to this flow path. The close consumer is a
            // shared singleton and holds no per-fragment state.
            onStatusChanged = PathStatusConsumer(flowPath)
            onStatusClosed = LogStatusConsumer
        }
    }

    /**
     * Branches on the enum ordinal rather than the constant, so reordering AdStatus changes which
     * branch runs. Ordinals 3 and 6 dispatch a decoded event name with the path's param, ordinal 4
     * sends three reports, and any other value or null does nothing.
     */
    class PathStatusConsumer(private val path: FlowPath) : ValueConsumer<AdStatus> {
        override fun accept(status: AdStatus?) {
            if(status == null) return
            when (status.ordinal) {
                3 -> {
                    val bytes = byteArrayOf()
                    for (index in bytes.size - 1 downTo 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (49 xor bytes[0].toInt()).toByte()
                    Core.dispatchEvent(String(bytes, Charsets.UTF_8), path.param)
                }
                4 -> {
                    EventReporter.reportPrimary()
                    EventReporter.reportSecondary()
                    EventReporter.reportTertiary()
                }
                6 -> {
                    val bytes = byteArrayOf()
                    for (index in bytes.size - 1 downTo 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (85 xor bytes[0].toInt()).toByte()
                    Core.dispatchEvent(String(bytes, Charsets.UTF_8), path.param)
                }
                else -> { }
            }
        }
    }

    /**
     * Stateless and shared by every fragment this provider creates. For ordinals 3 and 4 it logs a
     * decoded error message through the dispatcher; it ignores other values and null.
     */
    object LogStatusConsumer : ValueConsumer<AdStatus>{
        override fun accept(status: AdStatus?) {
            if(status == null) return
            when (status.ordinal) {
                3 -> {
                    val bytes = byteArrayOf()
                    for (index in bytes.size - 1 downTo 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 155).toByte()
                    Core.logError(String(bytes, Charsets.UTF_8))
                }
                4 -> {
                    val bytes = byteArrayOf()
                    for (index in bytes.size - 1 downTo 1) {
                        bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 127).toByte()
                    Core.logError(String(bytes, Charsets.UTF_8))
                }
                else -> {
                }
            }
        }
    }
}
