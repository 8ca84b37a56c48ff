package com.vellafen.sceneslib.entity

/**
 * 落地页样式，按序号选择头部与内容页（见 SceneLandingHelper.showStyledLanding / showLanding）。
 */
enum class ScenesLandingStyle {
    COOL,
    SPEED,
    CLEAN,
    STYLE_3,
    STYLE_4,
    STYLE_5,
    STYLE_6,
    NEWS,
}
