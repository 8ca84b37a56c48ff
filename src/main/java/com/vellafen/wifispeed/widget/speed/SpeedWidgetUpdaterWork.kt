package com.vellafen.wifispeed.widget.speed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.permission.TrafficStatsMonitor
import app.widget.SpeedWidgetViews
import app.widget.WidgetUpdateScheduler
import app.widget2.WidgetProvider

/** Refreshes the network-speed widgets with the current download rate, then schedules the next refresh. */
class SpeedWidgetUpdaterWork(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {

    override fun doWork(): Result {
        val context = applicationContext
        val speed = TrafficStatsMonitor.updateNetworkSpeed()
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, WidgetProvider::class.java))
        for (id in ids) {
            appWidgetManager.updateAppWidget(id, SpeedWidgetViews.buildRemoteViews(context, speed))
        }
        WidgetUpdateScheduler.enqueueUpdate(context, 1L)
        return Result.success()
    }
}
