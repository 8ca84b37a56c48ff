package com.mc.cpyr.game.bean

/** The scratch-card player's day: scratches left ([scratchCount]) and when the day began ([updateTime]). */
class UserInfo(
    var scratchCount: Int = DAILY_SCRATCHES,
    var updateTime: Long = System.currentTimeMillis()
) {
    /** Starts a new day with all its scratches. */
    fun reset() {
        scratchCount = DAILY_SCRATCHES
        updateTime = System.currentTimeMillis()
    }

    companion object {
        const val DAILY_SCRATCHES = 30
    }
}
