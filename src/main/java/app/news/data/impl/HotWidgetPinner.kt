/*
 * Treats pinning the hot news widget as a permission: reading isGranted asks the launcher to pin
 * the widget and returns whether the request went through. isPermanentlyDenied reports whether the
 * widget is already added, createFragment builds a NewsFragment, and requestPermission passes the
 * result of a news cache load to the listener.
 */
package app.news.data.impl

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import androidx.fragment.app.Fragment
import app.guard.strings.codec.decoder.StringDecoder
import app.functional.ValueConsumer
import permission.LogTag
import permission.PermissionHost
import app.storage.util.AppHolder
import app.news.cache.NewsCacheManager
import app.ui.webpage.NewsFragment
import app.news.widget.HotWidgetUpdater
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import support.strings.StringCipher

class HotWidgetPinner : PermissionHost {

    override val isGranted: Boolean
        get() {
        val context = AppHolder.getContext()
        // Pin requests need API 26, so older devices return false without touching the widget
        // manager.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val widgetManager = HotWidgetUpdater.getAppWidgetManager(context)
            val providerComponent = ComponentName(context, HotWidgetProvider::class.java)
            // The callback PendingIntent is built only when the launcher supports pinning; null
            // then selects the logging branch that returns false.
            val callbackIntent = if (widgetManager.isRequestPinAppWidgetSupported) {
                PendingIntent.getBroadcast(context, 0, Intent()
                    , PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            } else null
            if (callbackIntent != null) {
                // The returned flag says whether the request reached the launcher, not whether the
                // user accepted it; it is logged and returned.
                val request = widgetManager.requestPinAppWidget(providerComponent, null, callbackIntent)
                LogTag.info(StringDecoder.decode(byteArrayOf(), 248), StringCipher.decrypt(byteArrayOf(), 223) + request)
                request
            } else {
                LogTag.info(
                    StringDecoder.decode(byteArrayOf(), 64),
                    StringDecoder.decode(byteArrayOf(), 227)
                )
                false
            }
        } else false
    }

    override val isPermanentlyDenied: Boolean
        get() = HotWidgetUpdater.isWidgetAdded(AppHolder.getContext())

    override fun createFragment(tabIndex: Int, pageUrl: String): Fragment {
        return NewsFragment.newInstance(tabIndex, pageUrl)
    }

    override fun requestPermission(listener: ValueConsumer<Boolean>) {
        NewsCacheManager.instance.load { listener.accept(it) }
    }

}
