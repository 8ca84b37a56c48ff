/*
 * Plays a header animation and shows the scene's title and subtitle from the ScenesViewModel that
 * belongs to the activity. For scene type 10 with the large-header flag set, it also fixes the
 * header's height.
 */
package app.scenes.landing.header

import androidx.lifecycle.ViewModelProvider
import app.R
import app.scenes.databinding.SceneFragmentLandingHeaderSpeedBinding
import app.scenes.loading.ViewModelFactory as ContainerItem
import app.scenes.loading.ScenesViewModel
import app.ui.base2.BaseBindingFragment
import app.ui.base2.BaseViewModel2
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class SpeedHeaderFragment : BaseBindingFragment() {

    override fun getLayoutId() = R.layout.scenes_fragment_landing_header_speed

    override fun initView() {
        (mBinding as SceneFragmentLandingHeaderSpeedBinding).animationView.run {
            setAnimation(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 120))
            speed = 1.0F
            repeatCount = 1
            playAnimation()
        }
        (mBinding as SceneFragmentLandingHeaderSpeedBinding).titleText.text = (mModel as ScenesViewModel).sceneData.title
        (mBinding as SceneFragmentLandingHeaderSpeedBinding).subtitleText.text = (mModel as ScenesViewModel).sceneData.subtitle
        // Scene type 10 gets a taller header when the manager enables it
        if ((mModel as ScenesViewModel).sceneData.type == 10 &&
                ScenesManager.getInstance().isLargeHeader()
        ) {
            (mBinding as SceneFragmentLandingHeaderSpeedBinding).headerLayout.run {
                layoutParams = layoutParams.apply {
                    // LayoutParams height is in raw pixels, so 300 is not scaled by screen
                    // density.
                    height = 300
                }
                // Asks for a new layout pass so the changed height is measured.
                requestLayout()
            }
        }
    }

    override fun initData() {
    }

    /**
     * The provider is scoped to the activity, so this header reads the same sceneData instance as
     * the activity's other fragments.
     */
    override fun getViewModel(): BaseViewModel2 =
            ViewModelProvider(requireActivity(), ContainerItem()).get(ScenesViewModel::class.java)
}
