/*
 * Finds the placed hot-news widgets through AppWidgetManager. It can report whether any exist,
 * rebuild their views, or mark their list data as changed. Every public check needs API 26 (O) or
 * later and returns false on older devices. Exceptions are printed and become false.
 */
package app.news.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import app.news.data.impl.R
import app.news.widget.hot.views.HotAppWidgetViews
import app.storage.util.AppHolder
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import security.strings.ByteDecoder

object HotWidgetUpdater {

    init {
        ByteDecoder.decode(byteArrayOf(), 242)
    }

    fun isWidgetAdded(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appWidgetManager: AppWidgetManager = getAppWidgetManager(context)
            val thisWidget = ComponentName(context, HotWidgetProvider::class.java)
            try {
                val appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)
                // On API 26 or later, an empty id array means no widget is placed, so the result
                // is false.
                if (appWidgetIds != null && appWidgetIds.isNotEmpty()) {
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    fun update(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val appWidgetManager = getAppWidgetManager(AppHolder.getContext())
                val thisWidget =
                    ComponentName(AppHolder.getContext(), HotWidgetProvider::class.java)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)
                if (appWidgetIds != null) {
                    for (appWidgetId in appWidgetIds) {
                        // Each widget id gets a new views object, filled by update() before it is
                        // pushed.
                        val views = HotAppWidgetViews()
                        views.update()
                        appWidgetManager.updateAppWidget(appWidgetId, views)
                    }
                }
                // Returns true even when there are no ids, since an empty array simply skips the
                // loop.
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    fun notifyHotListChanged() : Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val appWidgetManager = getAppWidgetManager(AppHolder.getContext())
                val thisWidget =
                    ComponentName(AppHolder.getContext(), HotWidgetProvider::class.java)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)
                if (appWidgetIds != null) {
                    for (appWidgetId in appWidgetIds) {
                        // Only the hot_list collection is told to reload, instead of replacing the
                        // whole views.
                        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.hot_list)
                    }
                }
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    fun getAppWidgetManager(context: Context): AppWidgetManager {
        // If the service is null, !! throws. isWidgetAdded calls this before its try block, so
        // that exception reaches its caller.
        return context.getSystemService(AppWidgetManager::class.java)!!
    }

}
