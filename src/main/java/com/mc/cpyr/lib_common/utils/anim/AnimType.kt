package com.mc.cpyr.lib_common.utils.anim

/** Kind of animation; callers pick the animator by the position (ordinal): zoom pulse, value count, rotation. */
enum class AnimType {
    ZOOM,
    VALUE,
    ROTATION
}
