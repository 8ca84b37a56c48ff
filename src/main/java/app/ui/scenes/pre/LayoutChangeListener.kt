/*
 * Defers the finger animation over the action button until the button's next layout, then stores
 * the returned view on the fragment so onDestroyView can remove it.
 */
package app.ui.scenes.pre

import android.view.View
import app.cache.disk.databinding.NfFragmentScenesPreBinding

class LayoutChangeListener(private val fragment: ScenesPreFragment) :
    View.OnLayoutChangeListener {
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
        // Detaching first makes this run only once, so later layouts add no more animations.
        v.removeOnLayoutChangeListener(this)
        if (fragment.isVisible) {
            fragment.highlightView =
                fragment.fingerHelper.showFingerAnimation(
                    (fragment.binding as NfFragmentScenesPreBinding).layoutRoot,
                    (fragment.binding as NfFragmentScenesPreBinding).buttonAction,
                    widthDp = 130f
                )
        }
    }
}
