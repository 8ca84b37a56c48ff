/*
 * Moves the shared AppConfig views from idle to scanning through the fragment's static
 * updateButtonState and LottieHelper, with no arguments and no return value.
 */
package app.dust.status

import android.view.View
import app.scenes.databinding.AppConfig
import app.notify.state.LottieHelper
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment

/**
 * 更新选择状态，隐藏并停止待机动画，播放扫描动画
 */
class DustHideLambda(private val views: AppConfig, private val fragment: DustFragment) : () -> Unit {
    override fun invoke() {
        DustFragment.updateButtonState(fragment, views, false)
        // The idle view is hidden before LottieHelper stops its animation two lines below.
        views.idleAnimationView.visibility = View.GONE
        LottieHelper.toggleAnimation(views.scanAnimationView)
        LottieHelper.stopAnimation(views.idleAnimationView)
    }
}
