/*
 * Shows the scene's title and subtitle in a plain header, reading both from the ScenesViewModel
 * that belongs to the host activity.
 */
package app.scenes.landing.header

import androidx.lifecycle.ViewModelProvider
import app.R
import app.scenes.databinding.SceneFragmentLandingHeaderCleanBinding
import app.scenes.loading.ViewModelFactory as ContainerItem
import app.scenes.loading.ScenesViewModel
import app.ui.base2.BaseBindingFragment
import app.ui.base2.BaseViewModel2

class CleanHeaderFragment : BaseBindingFragment() {

    override fun getLayoutId() = R.layout.scenes_fragment_landing_header_clean

    override fun initView() {
        (mBinding as SceneFragmentLandingHeaderCleanBinding).titleText.text = (mModel as ScenesViewModel).sceneData.title
        (mBinding as SceneFragmentLandingHeaderCleanBinding).subtitleText.text = (mModel as ScenesViewModel).sceneData.subtitle
    }

    override fun initData() {
    }

    /**
     * The provider is scoped to requireActivity(), so it returns the same ScenesViewModel instance
     * to every fragment of that activity, and sceneData set elsewhere is visible here.
     */
    override fun getViewModel(): BaseViewModel2 =
            ViewModelProvider(requireActivity(), ContainerItem()).get(ScenesViewModel::class.java)
}
