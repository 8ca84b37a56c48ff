package app.gallery.ui2

import android.view.View
import app.ui.scenes.DrawableIds
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.magnifier.MagnifierFragment

class FlashlightToggleListener(
    val magnifierFragment: MagnifierFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!magnifierFragment.cameraStarted) {
            if (!magnifierFragment.flashEnabled) {
                magnifierFragment.mBinding.flashlightButton.background =
                    magnifierFragment.resources.getDrawable(DrawableIds.ic_magnifier_shooting_flashlight_sel)
                MagnifierFragment.requireCameraControl(magnifierFragment).enableTorch(true)
                magnifierFragment.flashEnabled = true
            } else {
                magnifierFragment.mBinding.flashlightButton.background =
                    magnifierFragment.resources.getDrawable(DrawableIds.ic_magnifier_shooting_flashlight_not)
                MagnifierFragment.requireCameraControl(magnifierFragment).enableTorch(false)
                magnifierFragment.flashEnabled = false
            }
        } else {
            magnifierFragment.mBinding.flashlightButton.background =
                magnifierFragment.resources.getDrawable(DrawableIds.ic_magnifier_shooting_flashlight_not)
            MagnifierFragment.requireCameraControl(magnifierFragment).enableTorch(false)
        }
    }
}
