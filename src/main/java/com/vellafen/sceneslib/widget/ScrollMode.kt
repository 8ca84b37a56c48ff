package com.vellafen.sceneslib.widget

/** How a [CoverScrollView] scrolls. */
enum class ScrollMode {
    DEFAULT
}
