package com.vellafen.sceneslib.desktopTools.memory

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.widget.memory.MemoryWidgetProvider
import app.widget.memory.MemoryWidgetScheduler
import app.widget.memory.MemoryWidgetViews
import app.support.ActivityLayoutUtils as ProcessUtils

public class MemoryWidgetUpdaterWork(context: Context, parameters: WorkerParameters) :
    Worker(context, parameters) {
    public override fun doWork(): Result {
        val context: Context = getApplicationContext()
        val usedPercent: Long = ProcessUtils.getUsedMemoryPercent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appWidgetManager: AppWidgetManager? =
                context.getSystemService(AppWidgetManager::class.java)
            val provider: ComponentName = ComponentName(
                context,
                MemoryWidgetProvider::class.java
            )
            try {
                val appWidgetIds: IntArray? = appWidgetManager?.getAppWidgetIds(provider)
                if (appWidgetIds != null) {
                    for (wid in appWidgetIds) {
                        appWidgetManager?.updateAppWidget(
                            wid,
                            MemoryWidgetViews.buildViews(context, usedPercent)
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Schedule the next widget refresh
        MemoryWidgetScheduler.scheduleUpdate(getApplicationContext(), 5L)
        return Result.success()
    }
}
