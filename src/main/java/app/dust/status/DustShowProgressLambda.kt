/*
 * Moves the shared views into the progress state. It re-enables the fragment, sets a decoded
 * progress label and passes the status text and progress layout to TextBuilderUtil. It then hides
 * the scan view and swaps the scan animation for the progress animation.
 */
package app.dust.status

import android.view.View
import app.scenes.databinding.AppConfig
import app.notify.state.LottieHelper
import app.util.text.StringDecoder
import app.util.text.TextBuilderUtil
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment

/**
 * 显示进度回调
 * 设置进度文字和各视图可见性，停止扫描动画并播放进度动画
 */
class DustShowProgressLambda(private val views: AppConfig, private val fragment: DustFragment) : () -> Unit {
    override fun invoke() {
        fragment.enabled = true
        views.progressText.text = StringDecoder.decode(byteArrayOf(), 53)
        TextBuilderUtil.setTextVisibility(byteArrayOf(), 125, views.statusText, 4)
        // The scan view is set to GONE directly, while the status text and the progress layout are
        // changed through TextBuilderUtil.
        views.scanAnimationView.visibility = View.GONE
        TextBuilderUtil.setLayoutVisibility(byteArrayOf(), 78, views.progressLayout, 0)
        // The scan animation stops only after its view is hidden, and the progress animation is
        // toggled last.
        LottieHelper.stopAnimation(views.scanAnimationView)
        LottieHelper.toggleAnimation(views.progressAnimationView)
    }
}
