/*
 * On click, records the current time in settings, dismisses the holder's active guide, and then
 * logs an event.
 */
package app.guide.overlay

import android.view.View
import app.proxy.cache.EventDispatcher
import app.runtime.text.codec.strings.StringDecoder
import app.settings.store.SettingsStore

class GuideDismissClickListener(

    val showAltLambda: GuideShowAltLambda
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The stored value is wall-clock milliseconds.
        SettingsStore.getInstance().saveLong(System.currentTimeMillis())
        // Reaches the guide through showAltLambda.host.holder; a null guide means nothing is
        // dismissed.
        showAltLambda.host.holder.guide?.dismiss()

        EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 122))
    }
}
