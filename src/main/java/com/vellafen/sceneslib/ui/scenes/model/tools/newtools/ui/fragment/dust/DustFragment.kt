/*
 * A routed fragment that builds a screen from a data-bound layout, with Lottie animations, two
 * mode labels and an action button, and hands its events to a lifecycle-aware DustHelper. The
 * helper is created lazily and registered as a lifecycle observer in initData. The view model's
 * modeIndex stream then restyles the labels and records the chosen tab. initView wires click
 * listeners and the helper's five callbacks, and may advance the helper's state from a flag in
 * RouterHolder. The static updateButtonState restyles the action area for a selected or unselected
 * state.
 */
package com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.notify.state.LottieHelper
import app.dust.model.DustViewModel
import app.dust.model.DustViewModelFactory
import app.dust.status.DustFinishLambda
import app.dust.status.DustHideLambda
import app.dust.status.DustPermissionLambda
import app.dust.status.DustPlayAnimationLambda
import app.dust.status.DustProgressLambda
import app.dust.status.DustRefreshLambda
import app.dust.status.DustShowProgressLambda
import app.dust.status.DustStartClickListener
import app.dust.status.DustStopClickListener
import app.dust.status.DustToggleClickListener
import app.base.common.nav.route.store.RouterHolder
import app.proxy.cache.EventDispatcher
import app.theme.ThemeUtil
import app.scenes.R
import app.scenes.databinding.AppConfig
import app.storage4.EventTracker
import app.ui.base2.BaseBindingFragment
import app.ui.base2.BaseViewModel
import app.util.text.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.weight.NewTitleBar
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.utils.DustHelper

@Route(path = "/new_tools/dust")
class DustFragment : BaseBindingFragment() {

    /**
     * Lazy because requireContext() only works once the fragment is attached; the first access, in
     * initData, builds the helper.
     */
    val helper: DustHelper by lazy { DustHelper(requireContext()) }
    var enabled: Boolean = false

    var progress: Int = 0

    /**
     * Starts at 1 and is overwritten by every modeIndex value, so it reads 1 until the observer
     * first fires.
     */
    var selectedTab: Int = 1

    override fun getLayoutId(): Int = R.layout.dust_fragment

    /**
     * The provider is scoped to this fragment, so the same DustViewModel instance is returned on
     * later calls and after configuration changes.
     */
    override fun getViewModel(): BaseViewModel =
        ViewModelProvider(this, DustViewModelFactory()).get(DustViewModel::class.java)

    override fun initData() {
        // Registering the helper as an observer lets it follow this fragment's lifecycle events.
        lifecycle.addObserver(helper)
        EventTracker.reportEvent(StringDecoder.decode(byteArrayOf(), 9))
    }

    override fun initObserver() {
        super.initObserver()
        // mBinding must be an AppConfig instance, otherwise this cast throws ClassCastException.
        val binding = mBinding as AppConfig
        //切换
        (mModel as DustViewModel).modeIndex.observe(this) {
            EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 227))
            selectedTab = it
            binding.firstModeText.background = ContextCompat.getDrawable(
                requireContext(),
                if (0 == it) R.drawable.shape_dust_change_select else R.drawable.shape_dust_change_normal
            )
            binding.firstModeText.setTextColor(if (it == 0) Color.WHITE else Color.parseColor(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 255)))
            binding.secondModeText.background =
                ContextCompat.getDrawable(
                    requireContext(),
                    if (1 == it) R.drawable.shape_dust_change_select else R.drawable.shape_dust_change_normal
                )
            binding.secondModeText.setTextColor(if (it == 1) Color.WHITE else Color.parseColor(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 229)))

        }
    }

    override fun initView() {
        val binding = mBinding as AppConfig
        binding.titleBar.setTitleAndColor(StringDecoder.decode(byteArrayOf(), 185))
        LottieHelper.playAnimation(binding.backgroundLottie, StringDecoder.decode(byteArrayOf(), 125), -1) {}
        LottieHelper.playAnimation(binding.dustLottie, StringDecoder.decode(byteArrayOf(), 16), -1) {}
        // The dust animation is started and then halted at once, so it is loaded but not running.
        LottieHelper.stopAnimation(binding.dustLottie)
        // Unlike the two looping animations above (count -1, empty callback), this one passes 0
        // and a listener bound to this fragment.
        LottieHelper.playAnimation(binding.startLottie, StringDecoder.decode(byteArrayOf(), 227), 0, DustPermissionLambda(this))
        binding.titleBar.setClickListeners(DustFinishLambda(this)) {}
        binding.firstModeText.setOnClickListener(
            DustStopClickListener(this)
        )
        binding.secondModeText.setOnClickListener(
            DustStartClickListener(this)
        )
        binding.actionButton.setOnClickListener(
            DustToggleClickListener(this)
        )
        // The callbacks receive the binding, and some also receive the fragment, so they can
        // update this screen's views when the helper reports changes.
        helper.onStartCallback = DustHideLambda(binding, this)
        helper.onLevelChanged = DustProgressLambda(binding)
        helper.onPauseCallback = DustShowProgressLambda(binding, this)
        helper.onResetCallback = DustPlayAnimationLambda(binding)
        helper.onStopCallback = DustRefreshLambda(binding, this)

        //缓存中带有标记时更新状态
        if (RouterHolder.instance?.get(StringDecoder.decode(byteArrayOf(), 174)) as? Boolean == true) {
            helper.cancelVibration()
            helper.advanceState()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The background animation loops indefinitely (count -1), so it is stopped explicitly when
        // the view goes away.
        LottieHelper.stopAnimation((mBinding as AppConfig).backgroundLottie)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun updateButtonState(fragment: DustFragment, binding: AppConfig, selected: Boolean) {
            val themeColor = ContextCompat.getColor(fragment.requireContext(), ThemeUtil.themeColorRes(fragment.requireContext()))
            binding.backgroundView.setBackgroundColor(if (selected) Color.WHITE else themeColor)
            binding.actionButton.background = ContextCompat.getDrawable(
                fragment.requireContext(),
                if (selected) R.drawable.shape_dust_bt_select else R.drawable.shape_dust_bt_normal
            )
            binding.actionButton.setTextColor(if (selected) Color.WHITE else themeColor)
            binding.tipText.text = ""
            binding.actionButton.text = StringDecoder.decode(byteArrayOf(), 219)
            binding.selectedIndicator.visibility = if (selected) View.VISIBLE else View.GONE
        }
    }

}
