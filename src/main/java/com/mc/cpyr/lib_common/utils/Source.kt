package com.mc.cpyr.lib_common.utils

/** Where the current play was opened from; [Tracker][app.anim.fly.Tracker] starts with [SUSPENSE]. */
enum class Source(val desp: String) {
    SUSPENSE("suspense")
}
