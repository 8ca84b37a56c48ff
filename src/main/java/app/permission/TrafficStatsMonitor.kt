/*
 * Estimates the download rate from Android TrafficStats counters and turns byte counts into
 * formatted sizes or tiered labels. updateNetworkSpeed reads the current receive counter.
 * calculateSpeed then divides the change since the previous call by the elapsed milliseconds and
 * keeps the new sample as the baseline for the next call. The two volatile fields hold that shared
 * baseline and start at zero, so the first call measures from the epoch rather than from a real
 * earlier sample. formatBytes and classifyTraffic only pick a branch by size thresholds.
 */
package app.permission

import android.net.TrafficStats
import app.util.context.context
import app.util.strings.codec.bytes.ByteDecoder
import support.strings.StringDecoder
import java.util.Locale

object TrafficStatsMonitor {

    @Volatile
    private var lastRxBytes: Long = 0

    @Volatile
    private var lastSampleTime: Long = 0

    init {
        ByteDecoder.decode(byteArrayOf(), 234)
    }

    fun updateNetworkSpeed(): Long {
        val rxBytes = getCurrentRxBytes()
        val bps = calculateSpeed(rxBytes)
        return bps.toLong()
    }

    fun formatBytes(bytes: Long): String {
        return when {
            // Thresholds are strict, so exactly 1024 bytes uses the last branch. 1,572,864 bytes
            // passes the second test and is formatted as 1,572,864 / 1024 / 1024 = 1.5.
            bytes > 1_073_741_824 -> String.format(
                    Locale.getDefault(),
                    ByteDecoder.decode(
                        byteArrayOf(), 185),
                    (bytes / 1024f / 1024f / 1024f))
            bytes > 1_048_576 -> String.format(
                    Locale.getDefault(),
                    ByteDecoder.decode(
                        byteArrayOf(), 185),
                    (bytes / 1024f / 1024f))
            bytes > 1024 -> String.format(
                    Locale.getDefault(),
                    ByteDecoder.decode(
                        byteArrayOf(), 196),
                    (bytes / 1024f))
            else -> String.format(
                    Locale.getDefault(),
                    StringDecoder.decode(
                        byteArrayOf(), 148),
                    (bytes * 1f))
        }
    }

    /**
     * The per-UID value serves only as a support check. When it is supported, the device-wide
     * TrafficStats.getTotalRxBytes() figure is returned.
     */
    private fun getCurrentRxBytes(): Long {
        val uid = context.applicationInfo.uid
        // Reports 0 when per-UID traffic stats are unsupported on this device
        return if (TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED.toLong()) {
            0
        } else {
            TrafficStats.getTotalRxBytes()
        }
    }

    private fun calculateSpeed(rxBytes: Long): Float {
        val currentTime = System.currentTimeMillis()
        // Gives bytes per second: 50,000 new bytes over 2,000 ms gives 50,000 * 1000 / 2000 =
        // 25,000. Two samples in the same millisecond divide by zero, giving Infinity or NaN,
        // which toLong turns into Long.MAX_VALUE or 0.
        val byteRate = (rxBytes - lastRxBytes) * 1000f / (currentTime - lastSampleTime)

        Log2.logWarning(
                StringDecoder.decode(
                    byteArrayOf(), 54), StringDecoder.decode(
                    byteArrayOf(), 213) +
            (rxBytes - lastRxBytes) + StringDecoder.decode(
                    byteArrayOf(), 2) + (currentTime - lastSampleTime) +
            StringDecoder.decode(
                byteArrayOf(), 58) + byteRate)

        // The baseline is replaced only after the rate is computed and logged, so each call
        // measures against the one before it.
        lastSampleTime = currentTime
        lastRxBytes = rxBytes
        return byteRate
    }

    fun classifyTraffic(bytes: Long): String {
        return when {
            // The tiers are 10 MiB, 1 MiB, 512 KiB, 100 KiB and 1 KiB. For example, 600,000 bytes
            // exceeds 524,288 but not 1,048,576, so it gets the third label.
            bytes > 1024 * 10240 -> ByteDecoder.decode(
                    byteArrayOf(), 197)
            bytes > 1024 * 1024 -> ByteDecoder.decode(
                byteArrayOf(), 66)
            bytes > 1024 * 512 -> StringDecoder.decode(
                byteArrayOf(), 73)
            bytes > 1024 * 100 -> StringDecoder.decode(
                byteArrayOf(), 163)
            bytes > 1024 -> StringDecoder.decode(
                byteArrayOf(), 15)
            else -> ByteDecoder.decode(
                byteArrayOf(), 199)
        }
    }
}
