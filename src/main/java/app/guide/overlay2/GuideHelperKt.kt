/*
 * Runs a guide callback only after a target view has been laid out, by polling the view's size
 * from a coroutine, and skips the callback entirely if the view never gets a size.
 */
package app.guide.overlay2

import android.view.View
import core.strings.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private val guideText: String = StringDecoder.decode(byteArrayOf(), 25)

/**
 * 引导界面，但目标控件一段时间未加载出来将不会显示引导界面。
 */
fun showGuide(scope: CoroutineScope, view: View, call: () -> Unit) {
    scope.launch {
        /**
         * 等待目标控件显示后才显示引导界面。
         */
        // 单位毫秒
        val unit = 50L
        // 单位是秒
        val time = 3
        val startTime = System.currentTimeMillis()
        var dura = false
        // Checks every 50 ms for up to 3000 ms, which is about 60 checks; a nonzero width or
        // height counts as loaded.
        while (System.currentTimeMillis() - startTime < time * 1000) {
            // 目标控件加载好了吗
            if (view.getWidth() > 0 || view.getHeight() > 0) {
                dura = true
                break
            }
            delay(unit)
        }
        if (dura) {
            call()
        }
    }
}
