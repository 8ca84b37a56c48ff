/*
 * Builds the memory widget's RemoteViews, made of percent text, a ring image chosen by ten-point
 * band, and a click that broadcasts to AppActionReceiver. The click Intent is cached in
 * clickIntent and reused by every build.
 */
package app.widget.memory

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.codec.text.bytes.ByteDecoder
import app.scenes.core.DrawableIds
import app.scenes.core.LayoutIds
import app.scenes.core.WidgetIds
import app.receiver.AppActionReceiver

object MemoryWidgetViews {

    /**
     * Created on the first build and reused afterwards. It is public and mutable, so another
     * caller can replace it before the next build.
     */
    var clickIntent: Intent? = null

    init {
        ByteDecoder.decode(byteArrayOf(), 220)
    }

    fun buildViews(context: Context, progress: Long): RemoteViews? {
        return try {
            val packageName = context.packageName
            val views = RemoteViews(packageName, LayoutIds.scenes_widget_speed).apply {
                setTextViewText(WidgetIds.percent, progress.toString() + ByteDecoder.decode(byteArrayOf(), 182))
                // Zero and any value outside 0..100 show scenes_cir_1. Each block of ten then
                // steps one image up, so 5 picks scenes_cir_2, 47 picks scenes_cir_6 and 100 picks
                // scenes_cir_12.
                setImageViewResource(WidgetIds.percent_icon, when (progress) {
                    0L -> DrawableIds.scenes_cir_1
                    in 1..9 -> DrawableIds.scenes_cir_2
                    in 10..19 -> DrawableIds.scenes_cir_3
                    in 20..29 -> DrawableIds.scenes_cir_4
                    in 30..39 -> DrawableIds.scenes_cir_5
                    in 40..49 -> DrawableIds.scenes_cir_6
                    in 50..59 -> DrawableIds.scenes_cir_7
                    in 60..69 -> DrawableIds.scenes_cir_8
                    in 70..79 -> DrawableIds.scenes_cir_9
                    in 80..89 -> DrawableIds.scenes_cir_10
                    in 90..99 -> DrawableIds.scenes_cir_11
                    100L -> DrawableIds.scenes_cir_12
                    else -> DrawableIds.scenes_cir_1
                })

                if (clickIntent == null) {
                    clickIntent = Intent(AppActionReceiver.dataAction)
                        .setClass(context, AppActionReceiver::class.java)
                }
                // Request code 0 with FLAG_UPDATE_CURRENT makes every build share one
                // PendingIntent refreshed from clickIntent.
                val cmdIntent = PendingIntent.getBroadcast(
                    context, 0, clickIntent!!,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )

                setOnClickPendingIntent(WidgetIds.rootView, cmdIntent)
            }
            views
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
