/*
 * Reacts to tip visibility: true shows the tip text, while false hides the whole header, but only
 * if the tip text is visible.
 */
package scenes.anim.ui

import android.view.View

import androidx.lifecycle.Observer

class VisibilityObserver<T>(private val fragment: ScenesAnimFragment) : Observer<T> {

    override fun onChanged(t: T) {
        if (t as Boolean) {
            fragment.requireBinding().header.tipText.setVisibility(View.VISIBLE)
        } else {
            if (fragment.requireBinding().header.tipText.visibility == View.VISIBLE) {
                fragment.requireBinding().header.root.setVisibility(View.INVISIBLE)
            }
        }
    }
}
