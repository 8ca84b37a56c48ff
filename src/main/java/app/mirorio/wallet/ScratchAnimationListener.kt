package app.mirorio.wallet

import android.animation.Animator
import androidx.core.view.isInvisible
import app.anim.fly.AnimCallback
import app.mirorio.databinding.MirorioFragmentBinding
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class ScratchAnimationListener(
    private val fragment: MirorioFragment,
) : AnimCallback {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        (fragment.binding as MirorioFragmentBinding).views.overlayImage.apply {
            isInvisible = true
        }

        if (fragment.isChecked) {
            (fragment.binding as MirorioFragmentBinding).views.resetButton.performClick()
        }
    }

    override fun update(value: Float): Unit = Unit
}
