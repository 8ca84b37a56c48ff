/*
 * Logs ad state results and reports some of them against a FragmentActivity. Ordinals 3 and 4 each
 * send an event with the provider's params, and ordinal 4 also stops a DialogHost activity from
 * being dismissed. Unlike ActionConsumer, nothing is passed on to a further consumer.
 */
package app.ad.splash.flow

import androidx.fragment.app.FragmentActivity
import app.ad.model.AdStateResult
import app.boot.task.StringKeys
import app.functional.ValueConsumer
import app.kots.startup.DialogHost
import app.proxy.cache.EventDispatcher
import app.strings.ByteCipher
import app.text.builder.TextBuilderUtil
import runtime.text.Charsets

class ActivityActionHandler<T>(
    val provider: AuthViewModel,
    val activity: FragmentActivity
) : ValueConsumer<AdStateResult<*>> {
    override fun accept(value: AdStateResult<*>) {
        val label = byteArrayOf()
        ByteCipher.decode(label, 246)
        StringKeys.secondStore.log("${AuthViewModel.logPrefix} ${String(label, Charsets.DEFAULT)}$value")
        // Branches on the ordinal of the status enum
        when (value.status.ordinal) {
            // Any ordinal other than 3 or 4 is only logged.
            3 -> {
                val bytes = byteArrayOf()
                EventDispatcher.dispatchEvent(TextBuilderUtil.decode(bytes, 155, bytes, Charsets.DEFAULT), provider.params)
            }
            4 -> {
                val bytes = byteArrayOf()
                EventDispatcher.dispatchEvent(TextBuilderUtil.decode(bytes, 127, bytes, Charsets.DEFAULT), provider.params)
                // The activity is changed only when it implements DialogHost; other activities
                // just get the event.
                if (activity is DialogHost)
                    activity.setDismissEnabled(false)
            }
            else -> { }
        }
    }
}
