/*
 * Shows an integer progress as a percent label, followed by a fixed decoded status message.
 */
package app.dust.status

import app.scenes.databinding.AppConfig
import app.util.text.StringDecoder

/**
 * 进度更新回调
 * 扫描过程中实时更新百分比数字和状态文字
 */
class DustProgressLambda(private val views: AppConfig) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        // The value is not clamped: 42 shows as "42%" and 120 as "120%".
        views.progressText.text = "$progress%"
        views.statusText.text = StringDecoder.decode(byteArrayOf(), 130)
    }
}
