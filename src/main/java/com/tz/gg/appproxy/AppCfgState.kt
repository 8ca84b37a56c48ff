/*
 * Holds an integer state, starting at -1, in an AtomicInteger and answers state questions by
 * passing the current value to a FeatureSwitches checker.
 */
package com.tz.gg.appproxy

import app.info.FeatureSwitches
import java.util.concurrent.atomic.AtomicInteger

internal class AppCfgState(private val stateChecker: FeatureSwitches) : AtomicInteger(-1) {
    override fun toByte(): Byte {
        return this.get().toByte()
    }

    override fun toChar(): Char {
        return this.get().toChar()
    }

    override fun toDouble(): Double {
        return super.toDouble()
    }

    override fun toFloat(): Float {
        return super.toFloat()
    }

    override fun toInt(): Int {
        return super.toInt()
    }

    override fun toLong(): Long {
        return super.toLong()
    }

    override fun toShort(): Short {
        return this.get().toShort()
    }

    fun isFailure(): Boolean {
        return stateChecker.isSupported(this.get())
    }

    fun isRunning(): Boolean {
        return stateChecker.isEnabled(this.get())
    }

    /**
     * The value is read once, so both checks see the same number even if another thread changes
     * the state in between.
     */
    fun isSuccess(): Boolean {
        val state = this.get()
        return stateChecker.isBlocked(state) || stateChecker.isAllowed(state)
    }
}
