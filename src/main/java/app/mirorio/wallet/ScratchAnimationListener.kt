/*
 * Scratch animation callback that acts only when the animation ends: it hides the grey circle and,
 * if the fragment is checked, clicks the scratch button.
 */
package app.mirorio.wallet

import android.animation.Animator
import androidx.core.view.isInvisible
import app.anim.fly.AnimHelper.AnimCallback
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class ScratchAnimationListener(
    private val fragment: MirorioFragment,
) : AnimCallback {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        fragment.binding.scratchLayout.greyCircle.apply {
            isInvisible = true
        }

        if (fragment.isChecked) {
            fragment.binding.scratchLayout.scratchBtn.performClick()
        }
    }

    /**
     * Per-frame progress values are not used.
     */
    override fun update(value: Float): Unit = Unit
}
