/*
 * Shows the fragment's scroll-to-top button once the app bar has moved up by more than 1000 px,
 * and hides it otherwise.
 */
package app.magic.observer

import android.view.View

import com.google.android.material.appbar.AppBarLayout
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment

import app.magic.databinding.CameraBinding

class ButtonVisibilityListener(   private val fragment: MagicCameraFragment ):AppBarLayout.OnOffsetChangedListener
{
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The offset is 0 when the bar is fully expanded and turns negative as it collapses. At
        // -1200 the button shows, and at exactly -1000 it stays hidden. INVISIBLE keeps the
        // button's layout space.
        if (verticalOffset < -1000) {
            fragment.getBinding<CameraBinding>().scrollTopButton.visibility=View.VISIBLE
        } else {
            fragment.getBinding<CameraBinding>().scrollTopButton.visibility=View.INVISIBLE
        }
    }
}
