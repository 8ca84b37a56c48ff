/*
 * Handles the hot-list widget's broadcasts and keeps the shared Catalog in an AtomicReference that
 * the list factory reads. When the first widget is enabled, the news worker is scheduled after
 * five seconds and the time worker at once; when the last is disabled, both are cancelled. A
 * matching custom action marks an empty catalog with level 1 and asks HotWidgetUpdater to redraw
 * and notify the list. It then schedules the news worker with no delay. onUpdate builds a
 * HotAppWidgetViews for each widget id and pushes it to the manager.
 */
package com.vellafen.apiimpl.news.appwidget.hot

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.model.Catalog
import app.news.widget.HotWidgetUpdater
import app.news.widget.hot.views.HotAppWidgetViews
import app.news.widget.hot.worker.HotNewsWorker
import app.news.widget.hot.worker.HotTimeWorker
import com.vellafen.api.manager.worker.ProxyWorker
import permission.LogTag
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class HotWidgetProvider : AppWidgetProvider() {

    companion object {
        /**
         * Holds the current catalog. create() swaps in a new one, and the atomic reference lets
         * readers on other threads see the latest instance.
         */
        val hotDataRef = AtomicReference(Catalog())

        fun getHotData(): Catalog {
            // Returns the current catalog through getOrInit, with a new Catalog as the fallback
            // value.
            return hotDataRef.getOrInit { Catalog() }
        }

        /** A new catalog that the widget shows from now on. */
        fun create(): Catalog = Catalog().also { hotDataRef.set(it) }

        fun setKeyword(keyword: String?) {
            // A null keyword is stored as an empty string. The write goes into the current catalog
            // only, so a later create() replaces it.
            getHotData().name = keyword ?: ""
        }

        init {
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 72)
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 27)
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 54)
        }
    }

    override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        LogTag.info(
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 101),
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 180)
        )
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        LogTag.info(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 223),
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 38)
        )
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        LogTag.info(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 237),
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 163)
        )
        // Cancels the two workers that onEnabled scheduled, once the last widget instance is
        // removed.
        ProxyWorker.Companion.cancel(HotNewsWorker::class.java)
        ProxyWorker.Companion.cancel(HotTimeWorker::class.java)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        LogTag.info(
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 125),
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 179)
        )
        // The news worker starts after 5000 ms; the time worker gets a delay of 0 ms.
        ProxyWorker.schedule(HotNewsWorker::class.java, TimeUnit.SECONDS.toMillis(5L))
        ProxyWorker.schedule(HotTimeWorker::class.java, TimeUnit.SECONDS.toMillis(0L))
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super runs first, so standard widget actions still reach onUpdate, onEnabled and the
        // other callbacks before the null checks and the custom action below.
        super.onReceive(context, intent)
        if (context == null) return
        if (intent == null) return
        val action = intent.action ?: return
        LogTag.info(
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 137),
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 234) + action
        )
        when (action) {
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 211) -> {
                // Only an empty or null item list is marked with level 1, so the rows show the
                // level-1 placeholder text. Update and notify redraw the widget with that state.
                if (hotDataRef.getOrInit { Catalog() }.items.isNullOrEmpty()) {
                    hotDataRef.getOrInit { Catalog() }.level = 1
                    with(HotWidgetUpdater) {
                        update()
                        notifyHotListChanged()
                    }
                }
                // This scheduling runs whether or not the catalog already had items.
                ProxyWorker.Companion.schedule(HotNewsWorker::class.java, 0L)
            }
        }
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        LogTag.info(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 7),
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 215)
        )
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        LogTag.info(
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 49),
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 129)
        )
        // The log call runs before these checks, so it also fires on calls with null arguments.
        if (context == null) return
        if (appWidgetManager == null) return
        if (appWidgetIds == null) return
        for (appWidgetId in appWidgetIds) {
            // Each widget id gets its own freshly built views before the manager pushes them.
            val views = HotAppWidgetViews()
            views.update()
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

}
