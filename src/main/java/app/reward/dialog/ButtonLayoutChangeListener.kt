/*
 * Waits for the button's first layout, removes itself so it runs only once, then asks the view
 * model to add a Lottie overlay positioned from the measured button width.
 */
package app.reward.dialog

import android.view.View
import tools.ext.android.dimen.dip

class ButtonLayoutChangeListener(val fragment: GiftBigDialogFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)

        // If dip(40) is 80px, a 200px-wide button gives an offset of 100 - 80 = 20.
        val offset = (fragment.binding.button.width / 2) - fragment.requireActivity().dip(40)
        val floatInitY = fragment.requireActivity().dip(10)

        fragment.viewModel.value.addLottieOverlay(
            fragment.binding.layout, fragment.binding.button,
            offset, floatInitY
        )
    }
}
