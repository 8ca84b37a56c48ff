/*
 * Home screen widget provider that keeps WidgetUpdateScheduler.enabled in step with whether any
 * widget instances exist, and redraws each instance with the current network speed. onEnabled sets
 * the flag and enqueues an update. onDisabled clears the flag. onUpdate builds views for each
 * widget id from TrafficStatsMonitor.updateNetworkSpeed and pushes them through AppWidgetManager.
 * Where the platform passes a null Context, the app-wide context is used instead.
 */
package app.widget2

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.codec.text.StringDecoder
import app.permission.TrafficStatsMonitor
import app.proxy.cache.EventDispatcher
import app.util.context.context as appContext
import app.util2.LogUtil
import app.widget.SpeedWidgetViews
import app.widget.WidgetUpdateScheduler
import core.text.TextDecoder

class WidgetProvider : AppWidgetProvider() {

    companion object {
        init {
            StringDecoder.getStringEx(byteArrayOf(), 106)
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        LogUtil.log(StringDecoder.getStringEx(byteArrayOf(), 76), TextDecoder.decode(byteArrayOf(), 132))
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        LogUtil.log(TextDecoder.decode(byteArrayOf(), 110), StringDecoder.getStringEx(byteArrayOf(), 12))
        // Android calls onDisabled when the last instance is removed, and clearing this shared
        // flag is the only state change made here.
        WidgetUpdateScheduler.enabled = false
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        LogUtil.log(StringDecoder.getStringEx(byteArrayOf(), 51), TextDecoder.decode(byteArrayOf(), 72))
        EventDispatcher.logError(StringDecoder.getStringEx(byteArrayOf(), 30))
        WidgetUpdateScheduler.enabled = true
        // Android calls onEnabled when the first instance is placed. The flag is set before the
        // update is enqueued.
        WidgetUpdateScheduler.enqueueUpdate(context ?: appContext, 0)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // AppWidgetProvider.onReceive dispatches the broadcast to onUpdate, onEnabled and the
        // other callbacks, so their logging happens before this line.
        super.onReceive(context, intent)
        LogUtil.log(StringDecoder.getStringEx(byteArrayOf(), 254), TextDecoder.decode(byteArrayOf(), 147))
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        LogUtil.log(StringDecoder.getStringEx(byteArrayOf(), 120), StringDecoder.getStringEx(byteArrayOf(), 204))
        // If either the manager or the id array is null, no widget is redrawn.
        if (appWidgetManager != null && appWidgetIds != null) {
            for (appWidgetId in appWidgetIds) {
                // The speed is read inside the loop, so three widget ids mean three calls to
                // updateNetworkSpeed, one per instance.
                val currentPair = SpeedWidgetViews.buildRemoteViews(context ?: appContext, TrafficStatsMonitor.updateNetworkSpeed())
                appWidgetManager.updateAppWidget(appWidgetId, currentPair)
            }
        }
    }

}
