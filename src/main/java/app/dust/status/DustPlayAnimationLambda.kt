/*
 * Puts a decoded message into the status text and then stops the scan animation on the shared
 * views.
 */
package app.dust.status

import app.scenes.databinding.AppConfig
import app.notify.state.LottieHelper
import app.util.text.StringDecoder

/**
 * 更新状态文字，并处理仍在运行的扫描动画
 */
class DustPlayAnimationLambda(private val views: AppConfig) : () -> Unit {
    override fun invoke() {
        views.statusText.text = StringDecoder.decode(byteArrayOf(), 235)
        // stopAnimation is called without first checking whether the scan animation is running.
        LottieHelper.stopAnimation(views.scanAnimationView)
    }
}
