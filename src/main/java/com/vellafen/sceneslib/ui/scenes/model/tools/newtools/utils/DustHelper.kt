/*
 * Runs a timed vibration cycle through an integer state property, where each assignment to state
 * triggers VibrationStateObserver to start, rest, resume or reset the vibration. advanceState
 * steps that state in the order 0, 1, 2, 1, 2 and so on, and goes back to 0 after -1 or 3. While
 * vibrating, a PulseTimer counts down timeoutMillis in 200 ms ticks, saves the remaining time in
 * pausedMillis and reports progress, then sets state 3 when it ends. currentState mirrors state
 * but can also be written directly without running the observer, which is how resetState marks the
 * cancel state.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.utils

import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Lambda
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import text.codec.StringDecoder

class DustHelper(context: Context) : DefaultLifecycleObserver {

    var cycleIndex = 0

    // 暂停时记录的震动次数
    var savedPulseCount = 0
    val vibrator: Vibrator = context.getSystemService(StringDecoder.decode(byteArrayOf(), 43)) as Vibrator

    var pausedMillis = 0L
    var onStartCallback: () -> Unit = NoOpAction.instanceTwo
    var onLevelChanged: (Int) -> Unit = IgnoreIntAction.instance
    var onPauseCallback: () -> Unit = NoOpAction.instanceZero
    var onStopCallback: () -> Unit = NoOpAction.instanceOne
    var onResetCallback: () -> Unit = NoOpAction.instanceThree
    var timer: CountDownTimer? = null
    var timeoutMillis = 20000L //总震动时间
    var pulseCount = 0  //震动次数

    override fun onCreate(owner: LifecycleOwner) {
        resetState(false)
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }


    /**
     * Reads currentState, so the 3 that resetState writes directly is honoured and restarts at 0;
     * from 2 it goes back to 1, so rest and resume alternate.
     */
    fun advanceState() {
        val state = currentState
        if (state == -1 || state == 3) {
            this.state = 0
            return
        }
        if (state == 0) {
            this.state = 1
            return
        }
        if (state == 1) {
            this.state = 2
            return
        }
        if (state == 2) {
            this.state = 1
        }
    }

    fun startShortPulse() {
        // A 100 ms pulse at amplitude 255 with repeat -1, so it plays once.
        vibrateWaveform(longArrayOf(0L, 100L), intArrayOf(255, 255), -1)
    }

    fun vibrateWaveform(timings: LongArray, amplitudes: IntArray, repeat: Int) {
        // VibrationEffect needs API 26; the older branch uses the fixed 0/1000 ms pattern and
        // ignores the given timings and amplitudes.
        if (Build.VERSION.SDK_INT >= 26) {
            val createWaveform = VibrationEffect.createWaveform(timings, amplitudes, repeat)
            vibrator.vibrate(createWaveform)
            return
        }
        this.vibrator.vibrate(longArrayOf(0L, 1000L), repeat)
    }

    /**
     * Clearing timer makes the next startVibration build a fresh countdown.
     */
    fun cancelVibration() {
        vibrator.cancel()
        timer?.cancel()
        timer = null
    }

    // 最近一次切换到的状态，不经过监听直接读写
    var currentState = -1

    /**
     *
     * 可变属性State：-1 空闲，0 震动，1 休息，2 循环，3 取消
     */
    var state: Int by VibrationStateObserver(-1, -1, this)

    /**
     * Restores the full 20000 ms budget and clears all counters; with async true the stop callback
     * is skipped.
     */
    fun resetState(async: Boolean) {
        currentState = 3
        timeoutMillis = 20000L
        pausedMillis = 0L
        pulseCount = 0
        cycleIndex = 0
        savedPulseCount = 0
        cancelVibration()
        if (!async) {
            onStopCallback.invoke()
        }
    }

    class VibrationStateObserver(or: Any?, initialValue: Int, val helper: DustHelper) :
        ObservableProperty<Int>(initialValue) {
        /**
         * Runs after every assignment, including one that repeats the current value, so setting 0
         * twice restarts vibration and timer.
         */
        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            helper.currentState = newValue
            when (newValue) {
                0 -> startVibration(helper)
                1 -> {
                    helper.cancelVibration()
                    helper.savedPulseCount = helper.pulseCount
                    helper.onResetCallback.invoke()
                }

                // Resumes from the time saved by the last tick, for example 12000 ms left gives a
                // new 12000 ms countdown; timeoutMillis stays reduced until resetState restores
                // it.
                2 -> {
                    helper.timeoutMillis = helper.pausedMillis
                    helper.cycleIndex = 0
                    startVibration(helper)
                }

                3 -> helper.resetState(false)
            }
        }
    }

    /**
     * Only indices 0 to 3 are ever created, so invoke always returns without doing anything.
     */
    private class NoOpAction(private val index: Int) : Lambda<Unit>(0), () -> Unit {
        override fun invoke() {
            when (this.index) {
                0, 1, 2, 3 -> {
                    return
                }

                else -> throw NullPointerException()
            }
        }

        companion object {
            val instanceZero: NoOpAction = NoOpAction(0)

            val instanceOne: NoOpAction = NoOpAction(1)

            val instanceTwo: NoOpAction = NoOpAction(2)

            val instanceThree: NoOpAction = NoOpAction(3)
        }
    }

    private class IgnoreIntAction : Lambda<Unit>(1), (Int) -> Unit {
        override fun invoke(p0: Int) {
        }

        companion object {
            val instance: IgnoreIntAction = IgnoreIntAction()
        }
    }

    companion object {
        const val TOTAL_MILLIS = 20000L

        init {
            StringDecoder.decode(byteArrayOf(), 51)
        }

        /**
         * cancelVibration has just cleared timer, so a new timer is started on every call; the
         * default pattern repeats from index 0 until it is cancelled.
         */
        fun startVibration(helper: DustHelper, timings: LongArray = longArrayOf(0L, 1000L), amplitudes: IntArray = intArrayOf(255, 255), repeat: Int = 0) {
            helper.cancelVibration()
            if (helper.timer == null) {
                helper.timer = PulseTimer(helper, helper.timeoutMillis, 200L).start()
            }
            helper.onStartCallback.invoke()
            helper.vibrateWaveform(timings, amplitudes, repeat)
        }
    }


    private class PulseTimer(private val helper: DustHelper, timeoutMillis: Long, intervalMillis: Long) : CountDownTimer(timeoutMillis, intervalMillis) {
        /**
         * Setting state 3 goes through the observer into resetState, which fires onStopCallback.
         */
        override fun onFinish() {
            helper.timer = null
            // 总震动时间到：停止震动
            helper.state = 3
        }

        override fun onTick(millisUntilFinished: Long) {
            // 记录剩余时间，循环时从这里接着震
            helper.pausedMillis = millisUntilFinished
            // Measured against TOTAL_MILLIS rather than timeoutMillis, so progress continues after
            // a resume: 15000 ms left gives (20000 - 15000) * 100 / 20000 = 25.
            helper.onLevelChanged(((TOTAL_MILLIS - millisUntilFinished) * 100 / TOTAL_MILLIS).toInt())
        }
    }

}
