/*
 * Keeps a shared on/off switch in line with a configured fraction of each hour: on before that
 * point and off after it. checkReady reads the current state through SharedHolder, works out the
 * state the clock calls for, and writes only when the two differ. nextDelayMillis computes the
 * wait until the next switching point. Both read ConfigValues.getFloat, and isEnabled is false
 * when the clamped fraction is 0 or 1.
 */
package log.schedule

import app.proxy.core.SharedHolder
import app.storage.util.AppHolder
import app.storage.util.FragmentLogTag
import app.platform.base.logging.core.info
import app.network.state.AbstractToggleState
import app.config.online.ConfigValues
import app.text.build.support.ByteTextSource
import app.text.decode.bytes.core.ByteDecoder
import java.util.Calendar
import strings.codec.StringDecoder

/**
 * Switches the shared state once per hour, at the point given by the configured fraction of the hour.
 */
internal class AnalyseTask : AbstractToggleState() {
    companion object {
        init {
            // evaluated once when the class is loaded; the value is not kept
            ByteDecoder.decode(byteArrayOf(), 94)
        }
    }

    /**
     * Clamps the configured value into 0..1, so -0.3 becomes 0 and 1.7 becomes 1.
     */
    fun getDayFraction(): Float {
        return ConfigValues.getFloat().let {
            when {
                it < 0 -> 0f
                it > 1 -> 1f
                else -> it
            }
        }
    }

    /**
     * The bounds are strict, so a fraction of exactly 0 or 1, including out-of-range values
     * clamped to them, makes this false.
     */
    override fun isEnabled(): Boolean = getDayFraction().let {
        it > 0 && it < 1
    }

    override suspend fun checkReady(): Boolean {
        val shared = SharedHolder.getInstance()
        val context = AppHolder.getContext()
        // A failing read counts as off, so the task may then try to switch the state on.
        val isOn = try {
            shared.sharedInstance.value.isEnabled(context)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        FragmentLogTag.info(
            StringDecoder.decode(byteArrayOf(), 154),
            StringDecoder.decode(byteArrayOf(), 131) + isOn
        )
        val dayFraction = getDayFraction()
        // True while the current second of the hour is before the target; with fraction 0.25 the
        // target is 900 s, so 10:05 gives true and 10:20 gives false.
        val newValue: Boolean = (dayFraction * 60 * 60).toInt() > secondsOfHour()
        FragmentLogTag.info(
            ByteDecoder.decode(byteArrayOf(), 239),
            ByteDecoder.decode(byteArrayOf(), 172) + isOn + StringDecoder.decode(byteArrayOf(), 214) + newValue
        )
        // Returns false when nothing changed or the write threw; otherwise it returns the result
        // of setEnabled.
        val success = if (isOn != newValue) {
            val changeShared = SharedHolder.getInstance()
            val changeContext = AppHolder.getContext()
            try {
                changeShared.sharedInstance.value.setEnabled(changeContext, newValue)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }.also {
                FragmentLogTag.info(
                    ByteDecoder.decode(byteArrayOf(), 155),
                    StringDecoder.decode(byteArrayOf(), 205) + it
                )
            }
        } else {
            false
        }
        FragmentLogTag.info(
            ByteDecoder.decode(byteArrayOf(), 57),
            StringDecoder.decode(byteArrayOf(), 120) + success
        )
        return success
    }

    /**
     * Seconds elapsed since the start of the current hour.
     */
    fun secondsOfHour(): Int {
        val instance = Calendar.getInstance()
        // Range 0..3599, read from a Calendar in the default time zone.
        return instance.get(Calendar.MINUTE) * 60 + instance.get(Calendar.SECOND)
    }

    /**
     * Milliseconds until the configured point of this hour, or until the next hour once that point has passed.
     */
    override fun nextDelayMillis(round: Int): Long {
        val fraction = ConfigValues.getFloat()
        val target = (fraction * 60 * 60).toInt()
        val now = secondsOfHour()
        // Fraction 0.5 gives target 1800; at 600 s the delay is 1200 s, and at 2000 s it is 1600 s
        // to the next hour. At exactly 1800 it also waits for the next hour.
        val delay = if (target > now) {
            target - now
        } else {
            3600 - now
        }
        val tag = ByteDecoder.decode(byteArrayOf(), 150)
        val builder = StringBuilder()
        builder.append(ByteDecoder.decode(byteArrayOf(), 146))
        builder.append(fraction)
        ByteTextSource.appendLabeledInt(byteArrayOf(), 180, builder, target)
        ByteTextSource.appendMarkedInt(byteArrayOf(), 123, builder, now)
        FragmentLogTag.info(
            tag,
            builder.append(StringDecoder.decode(byteArrayOf(), 165)).append(delay).toString()
        )
        return delay * 1000L
    }

}
