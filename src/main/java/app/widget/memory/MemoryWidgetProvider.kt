/*
 * An app widget provider that fills each placed widget with the current used-memory percent and
 * switches the update scheduler on or off as widgets are first added or all removed. onUpdate
 * builds one RemoteViews per widget id through MemoryWidgetViews and hands it to AppWidgetManager.
 * onEnabled sets MemoryWidgetScheduler.enabled before asking for an immediate update, since
 * scheduleUpdate does nothing while the flag is false.
 */
package app.widget.memory

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.codec.text.bytes.ByteDecoder
import app.proxy.cache.EventDispatcher
import app.support.ActivityLayoutUtils
import app.util.context.context as appContext
import app.util2.LogUtil
import oooooOo.ooOO00OO.o00Oo

class MemoryWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        LogUtil.log(ByteDecoder.decode(byteArrayOf(), 4), o00Oo.o0o00oO0(byteArrayOf(), 133))

        // Without a manager or ids there is nothing to update, so the method returns after
        // logging.
        appWidgetManager ?: return
        appWidgetIds ?: return

        for (appWidgetId in appWidgetIds) {
            // The percent is read again for each id, and a null context falls back to the app-wide
            // context.
            val views = MemoryWidgetViews.buildViews(context ?: appContext, ActivityLayoutUtils.getUsedMemoryPercent())
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        LogUtil.log(ByteDecoder.decode(byteArrayOf(), 186), o00Oo.o0o00oO0(byteArrayOf(), 248))
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        LogUtil.log(o00Oo.o0o00oO0(byteArrayOf(), 66), o00Oo.o0o00oO0(byteArrayOf(), 157))
        // Clearing the flag makes later scheduleUpdate calls return without enqueuing.
        MemoryWidgetScheduler.enabled = false
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        LogUtil.log(o00Oo.o0o00oO0(byteArrayOf(), 127), o00Oo.o0o00oO0(byteArrayOf(), 127))
        EventDispatcher.logError(ByteDecoder.decode(byteArrayOf(), 196))
        MemoryWidgetScheduler.enabled = true
        // A delay of 0 requests an update with no initial delay.
        MemoryWidgetScheduler.scheduleUpdate(context ?: appContext, 0)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        LogUtil.log(ByteDecoder.decode(byteArrayOf(), 135), ByteDecoder.decode(byteArrayOf(), 54))
    }

    companion object {
        init {
            o00Oo.o0o00oO0(byteArrayOf(), 59)
        }
    }
}
