package app.mirorio.wallet

import android.view.View
import app.anim.fly.LottieOverlay
import app.mirorio.databinding.MirorioFragmentBinding
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import util.DimensionUtils

class ButtonPositionListener(
    private val fragment: MirorioFragment,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        v.removeOnLayoutChangeListener(this)

        var resetButton = (fragment.binding as MirorioFragmentBinding).views.resetButton
        val halfButtonWidth = (resetButton.width / 2) - DimensionUtils.dpToPx(
            fragment.requireActivity(),
            40
        )

        (fragment.animationListener.value as LottieOverlay).addLottieOverlay(
            parent = (fragment.binding as MirorioFragmentBinding).views.layout,
            child = (fragment.binding as MirorioFragmentBinding).views.resetButton,
            paddingHorizontal = halfButtonWidth,
            paddingVertical = DimensionUtils.dpToPx(
                fragment.requireActivity(),
                10
            ),
        )
    }
}
