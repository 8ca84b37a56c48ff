/*
 * Supplies the unlock screen for a flow. createFragment records an event for the flow path and
 * returns an UnlockFragment whose status listener reports later ad statuses against that same
 * path. bind sets how the launched page is placed and marks it pending.
 */
package app.unlock.provider

import android.view.Gravity
import androidx.fragment.app.Fragment
import app.proxy.cache.EventDispatcher
import ad.sdk.config.AppSettings
import app.launch2.LaunchBuilder
import app.flow.fragment.PathRequest
import app.flow.fragment.FragmentProvider
import app.unlock.route.UnlockFragment
import app.listener.Task
import shared.strings.StringDecoder

class UnlockFragmentProvider(val flowModel: PathRequest) :
    FragmentProvider {
    override fun createFragment(route: AppSettings.Route2, task: Task): Fragment {
        val flowPath = flowModel.toFlowPath()
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 19).toByte()
        EventDispatcher.dispatchEvent(String(bytes, Charsets.UTF_8), flowPath.param)
        // Passing the same flowPath to StatusHandler keeps the creation event and all later status
        // events under one param.
        return UnlockFragment.newInstance(
            StringDecoder.decode(byteArrayOf(), 173), StatusHandler(flowPath)
        )
    }

    override fun bind(builder: LaunchBuilder) {
        builder.gravity = Gravity.BOTTOM
        builder.setRange(0, 0, 0, 0)
        builder.pending = true
    }
}
