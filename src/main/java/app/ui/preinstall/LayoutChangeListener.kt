/*
 * Waits for the action button's first layout pass. Then, if the fragment is still visible, it
 * places the finger animation over that button inside the root layout and stores the returned view
 * on the fragment.
 */
package app.ui.preinstall

import android.view.View
import app.scenes.databinding.NfFragmentScenesPreAppInstallBinding

class LayoutChangeListener(private val owner: PreInstallFragment) : View.OnLayoutChangeListener {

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
        // Removed first so that the animation is added only on the first layout change.
        v.removeOnLayoutChangeListener(this)

        if (owner.isVisible) {
            owner.fingerView = owner.fingerHelper.showFingerAnimation(
                (owner.binding as NfFragmentScenesPreAppInstallBinding).clRoot,
                (owner.binding as NfFragmentScenesPreAppInstallBinding).btnAction,
                widthDp = 130f,
            )
        }

    }
}
