/*
 * Ends each coin animation by hiding the coin image; when auto lottery is enabled, clicking the
 * dial's start button chains the next spin without user input.
 */
package lottery.ui.handler

import android.animation.Animator
import android.view.View
import app.anim.fly.AnimHelper.AnimCallback
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

class AnimationEndListener(private val fragment: LotteryFragment) : AnimCallback {
    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        // INVISIBLE keeps the coin's layout space.
        fragment.binding.ivCoin.visibility =
            View.INVISIBLE

        // 转动结束后启动下一次转动
        if (LotteryFragment.isAutoLotteryEnabled(fragment)) {
            fragment.binding.layoutDial.ivStart.performClick()
        }
    }

    override fun update(ratio: Float) = Unit

}
