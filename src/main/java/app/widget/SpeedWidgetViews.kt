/*
 * Builds the speed widget's RemoteViews. The view shows the level and formatted value of the
 * current speed, keeps a stored peak speed in MMKV, and draws the current speed as a percentage of
 * that peak. It also wires two buttons to broadcasts handled by AppActionReceiver.
 */
package app.widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.permission.TrafficStatsMonitor
import app.receiver.AppActionReceiver
import app.store2.MmkvStore
import app.util.codec.StringDecoder
import cn.wvandroidutq.hdyctsalloy.R
import support.codec.TextDecoder

object SpeedWidgetViews {

    init {
        TextDecoder.decode(byteArrayOf(), 153)
    }
    
    @JvmStatic
    fun createPendingIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(action).apply {
            setClass(context, AppActionReceiver::class.java)
        }
        // Request code 0 is used with FLAG_UPDATE_CURRENT. A repeat call for the same action
        // reuses the existing PendingIntent, while a different action gets its own.
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
    
    @JvmStatic
    fun buildRemoteViews(context: Context, currentSpeed: Long): RemoteViews? {
        return try {
            val views = RemoteViews(context.packageName, R.layout.sou)
            val level = TrafficStatsMonitor.classifyTraffic(currentSpeed)
            val formatted = TrafficStatsMonitor.formatBytes(currentSpeed)
            views.setTextViewText(R.id.u42, "$level $formatted")
            val store = MmkvStore.getInstance().mmkv
            // The peak is the stored value, or 0 if absent, raised to at least the current speed.
            // The divisor below therefore never falls under the current speed.
            val maxSpeed = store.decodeLong(
                TextDecoder.decode(byteArrayOf(), 126),
                0
            ).coerceAtLeast(currentSpeed)
            // This is true only when the current speed reaches or exceeds the stored value, and in
            // that case the new peak is written back.
            if (currentSpeed >= maxSpeed) {
                store.encode(
                    StringDecoder.decode(byteArrayOf(), 203),
                    maxSpeed
                )
            }
            // For example, a current speed of 300 with a peak of 1200 gives 25, and the result
            // never exceeds 100. If both values are 0, the float division gives NaN, which toInt
            // turns into 0.
            val proV = ((currentSpeed * 1.0f) / maxSpeed * 100).toInt()
            views.setProgressBar(R.id.dgl, 100, proV, false)
            views.setOnClickPendingIntent(R.id.nbu, createPendingIntent(context, AppActionReceiver.MANUAL_STOP_ACTION))
            views.setOnClickPendingIntent(R.id.im_, createPendingIntent(context, AppActionReceiver.MANUAL_RUN_ACTION))
            views
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
