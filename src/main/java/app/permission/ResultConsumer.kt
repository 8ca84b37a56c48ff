/*
 * Reacts to a permission request result by reporting an event, saving a flag in preferences and
 * telling the callback whether access was granted. accept casts the incoming event to ResultEvent,
 * then checks granted, then denied, and otherwise falls through to a case that also opens an
 * explanation dialog on the given activity. Each branch invokes the callback once, and in the
 * fall-through case it runs before the dialog is shown.
 */
package app.permission

import androidx.fragment.app.FragmentActivity
import app.base.lib.core.prefs.PrefStore as Prefs
import app.request.result.ResultEvent
import app.scenes.permission.ScenesPermissionDialog
import app.storage5.EventReporter
import app.util.strings.codec.bytes.ByteDecoder
import io.reactivex.rxjava3.functions.Consumer
import support.strings.StringDecoder

internal class ResultConsumer<T>(
    private val callback: (Boolean) -> Unit,
    private val activity: FragmentActivity,
) : Consumer<Any> {
    override fun accept(event: Any) {
        // An event that is not a ResultEvent throws ClassCastException here, so the upstream
        // source must emit only ResultEvent values.
        val ev = event as ResultEvent
        // granted is tested before denied, so an event with both flags set is treated as granted.
        when {
            ev.granted -> {
                EventReporter.instance.logEventWithValue(StringDecoder.decode(
                        byteArrayOf(), 232),
                    ByteDecoder.decode(
                        byteArrayOf(), 200))
                callback.invoke(true)
            }
            ev.denied -> {
                Prefs.putBoolean(ByteDecoder.decode(byteArrayOf(), 161),
                         true)
                EventReporter.instance.logEventWithValue(StringDecoder.decode(
                        byteArrayOf(), 119),
                    ByteDecoder.decode(
                        byteArrayOf(), 12))
                callback.invoke(false)
            }
            else -> {
                // Reached when the result is neither granted nor denied. The flag is saved and the
                // callback is given false before the dialog appears.
                Prefs.putBoolean(StringDecoder.decode(
                        byteArrayOf(), 231),
                         true)
                callback.invoke(false)
                showPermissionExplainDialog(activity)
            }
        }

    }

    /**
     * Reports that the dialog is being shown, builds it from two decoded strings and shows it
     * through the activity's support fragment manager under a decoded tag.
     */
    private fun showPermissionExplainDialog(activity: FragmentActivity) {
        EventReporter.instance.logEventWithValue(StringDecoder.decode(
                byteArrayOf(), 45),
            StringDecoder.decode(
                byteArrayOf(), 133))
        val scenesPermissionExplainDialog = ScenesPermissionDialog.newInstance(
            ByteDecoder.decode(byteArrayOf(), 182),
            StringDecoder.decode(
                byteArrayOf(), 44))
        val fragmentManager = activity.supportFragmentManager
        val actionName = ByteDecoder.decode(
                byteArrayOf(), 132)
        // The same decoded string becomes the dialog message and the action name logged with the
        // activity's toString form.
        scenesPermissionExplainDialog.message = actionName
        EventReporter.instance.logActionWithValue(actionName,
            activity.toString())
        scenesPermissionExplainDialog.show(fragmentManager,
                                           ByteDecoder.decode(
                byteArrayOf(), 201))
    }
}
