/*
 * Shows a scene landing screen. It picks one landing style per fragment instance and asks the
 * scene held by the shared ScenesViewModel to fill two containers with it. On toolbar navigation
 * or system back it logs an analytics event, routes through ARouter and finishes the activity.
 * Both exit paths call trackLandingEvent first, which reads the scene's ids, layout type and info
 * to build the event parameters.
 */
package app.scenes.landing

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.feature.scenes.R
import app.feature.scenes.databinding.LandingNewsBinding
import app.scenes.loading.ScenesViewModel
import app.scenes.loading.ViewModelFactory
import app.ui.base2.BaseBindingFragment
import app.ui.base2.BaseViewModel2
import app.network.core.ui.style.page.CameraPresenter
import app.proxy.cache.EventDispatcher
import app.proxy.cache.AppProxy
import com.alibaba.android.arouter.launcher.ARouter
import app.text.codec.core.impl.StringCodec
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import support.strings.StringTable

class LandingNewsFragment : BaseBindingFragment() {
    override fun getLayoutId(): Int =
        R.layout.scenes_fragment_landing_news

    /**
     * Scoped to requireActivity(), so every fragment of the same activity gets the same
     * ScenesViewModel instance; the fragment must be attached when this runs.
     */
    override fun getViewModel(): BaseViewModel2 =
        ViewModelProvider(requireActivity(), ViewModelFactory()).get(ScenesViewModel::class.java)

    // Picked once per fragment instance and shared by both landing containers.
    private val landingStyle: ScenesLandingStyle =
        mutableListOf<ScenesLandingStyle>().also {
            // Each enabled feature adds a candidate. For example, speed and clean enabled with the
            // app ready gives [SPEED, CLEAN], and random() picks one of those two. If nothing is
            // added, the fallback makes NEWS the only choice.
            if (ScenesManager.instance.isSpeedEnabled) it.add(ScenesLandingStyle.SPEED)
            if (ScenesManager.instance.isCleanEnabled) it.add(ScenesLandingStyle.CLEAN)
            if (!AppProxy.isReadyToStart()) it.add(ScenesLandingStyle.NEWS)
        }.ifEmpty { mutableListOf(ScenesLandingStyle.NEWS) }.random()

    /**
     * The casts of mBinding and mModel require the layout and view model above to produce
     * LandingNewsBinding and ScenesViewModel, or they throw.
     */
    override fun initView() {
        activity?.onBackPressedDispatcher?.addCallback(BackPressedCallback())
        (mBinding as LandingNewsBinding).titleBar.statusBar.setBackgroundResource(
            CameraPresenter.getPageBackground(requireContext()),
        )
        (mBinding as LandingNewsBinding).titleBar.toolbar.title = (mModel as ScenesViewModel).sceneData.title
        (mBinding as LandingNewsBinding).titleBar.toolbar.setNavigationOnClickListener {
            // Logging runs before navigation and finish.
            trackLandingEvent(this)
            ARouter.getInstance().build(StringCodec.decode(byteArrayOf(), 45)).navigation()
            requireActivity().finish()
        }
        (mModel as ScenesViewModel).getScene().showStyledLanding(
            requireActivity(),
            (mBinding as LandingNewsBinding).landingContainer,
            landingStyle,
        )
        (mModel as ScenesViewModel).getScene().showLanding(
            requireActivity(),
            (mBinding as LandingNewsBinding).newsContainer,
            landingStyle,
        )
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Passing true enables the callback as soon as it is added, so back presses reach
     * handleOnBackPressed.
     */
    inner class BackPressedCallback : OnBackPressedCallback(true) {

        /**
         * Follows the same order as the toolbar handler: log, route, then finish.
         */
        override fun handleOnBackPressed() {
            trackLandingEvent(this@LandingNewsFragment)
            ARouter.getInstance().build(StringTable.lookup(byteArrayOf(), 0)).navigation()
            requireActivity().finish()
        }
    }

    companion object {
        init {
            // Decoded once when the class loads; the result is not used.
            StringCodec.decode(byteArrayOf(), 227)
        }

        /**
         * Builds the event map. Layout type 201 stores the joined scene names and 202 stores a
         * table value; any other type adds neither. The title and one more entry are always added
         * before logging.
         */
        fun trackLandingEvent(f: LandingNewsFragment) {
            val helper = (f.mModel as ScenesViewModel).getScene()
            val info = helper.getSceneInfo()
            val sceneIds = hashMapOf<String, String>()
            // Each name is followed by '+', so scenes named A and B give "A+B+". An empty id list
            // gives an empty string.
            val ids = helper.sceneIds.fold("") { sum, it -> sum + helper.getSceneName(it) + '+' }
            when (helper.layoutType) {
                201 -> {
                    sceneIds[StringCodec.decode(byteArrayOf(), 5)] = ids
                }
                202 -> {
                    sceneIds[StringCodec.decode(byteArrayOf(), 1)] = StringTable.lookup(byteArrayOf(), 120)
                }
            }
            sceneIds[StringTable.lookup(byteArrayOf(), 199)] = info.title
            sceneIds[StringTable.lookup(byteArrayOf(), 176)] = StringCodec.decode(byteArrayOf(), 65)
            EventDispatcher.logEvent(StringTable.lookup(byteArrayOf(), 195), sceneIds)
        }
    }
}
