package com.mc.cpyr.module_player

/** States the video player reports to its page. */
enum class PlayState {
    BUFFERING,
    READY,
    PAUSE,
    COMPLETE,
    ERROR
}
