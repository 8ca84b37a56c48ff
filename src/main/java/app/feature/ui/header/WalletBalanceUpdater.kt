/*
 * Shows each frame of a ValueAnimator in the wallet view's gold text, with precision 2, so the
 * shown amount follows the animation.
 */
package app.feature.ui.header

import android.animation.ValueAnimator
import app.feature.ui.anim.DimenConverter
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView

class WalletBalanceUpdater(val walletView: CommonUserWalletView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values; any other value type fails this cast.
        val value = animation.animatedValue as Float
        walletView.binding.goldText.text = DimenConverter.formatFloat(value, 2)
    }
}
