/*
 * Once the scratch button has been laid out, places a Lottie overlay over it in the root layout,
 * shifted relative to the button's horizontal midpoint.
 */
package app.mirorio.wallet

import android.view.View
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import app.anim.fly.DimensionUtils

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
        // Detaching first makes this a one-shot listener, so later layout passes add no extra
        // overlays.
        v.removeOnLayoutChangeListener(this)

        var resetButton = fragment.binding.scratchLayout.scratchBtn
        // Width is only known after layout; if 40dp converts to 120px, a 300px button gives 150 -
        // 120 = 30px.
        val halfButtonWidth = (resetButton.width / 2) - DimensionUtils.dpToPx(
            40f
        ).toInt()

        fragment.stateLazy.value.addLottieOverlay(
            viewGroup = fragment.binding.rootLayout,
            to = fragment.binding.scratchLayout.scratchBtn,
            offsetX = halfButtonWidth,
            offsetY = DimensionUtils.dpToPx(
                10f
            ).toInt(),
        )
    }
}
