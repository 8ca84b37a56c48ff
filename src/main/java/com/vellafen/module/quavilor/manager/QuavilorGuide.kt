package com.vellafen.module.quavilor.manager

/**
 * 引导的种类，随点击统计一起上报。
 */
class QuavilorGuide {
    var guideType: Int = 0
}
