/*
 * Toggles the magnifier's torch on click and swaps the flashlight button's background to match the
 * new state.
 */
package app.gallery.ui2

import android.view.View
import app.ui.scenes.DrawableIds
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment

class FlashlightToggleListener(
    val magnifierFragment: MagnifierFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // ModeToggleListener sets cameraStarted to true only for the front camera, so this branch
        // runs on the back camera and flips the torch based on flashEnabled.
        if (!magnifierFragment.cameraStarted) {
            if (!magnifierFragment.flashEnabled) {
                magnifierFragment.requireBinding().flashlightButton.background =
                    magnifierFragment.resources.getDrawable(DrawableIds.ic_magnifier_shooting_flashlight_sel)
                magnifierFragment.cameraControl.enableTorch(true)
                magnifierFragment.flashEnabled = true
            } else {
                magnifierFragment.requireBinding().flashlightButton.background =
                    magnifierFragment.resources.getDrawable(DrawableIds.ic_magnifier_shooting_flashlight_not)
                magnifierFragment.cameraControl.enableTorch(false)
                magnifierFragment.flashEnabled = false
            }
        } else {
            // On the front camera the torch is forced off and the icon reset, but flashEnabled is
            // left as it was.
            magnifierFragment.requireBinding().flashlightButton.background =
                magnifierFragment.resources.getDrawable(DrawableIds.ic_magnifier_shooting_flashlight_not)
            magnifierFragment.cameraControl.enableTorch(false)
        }
    }
}
