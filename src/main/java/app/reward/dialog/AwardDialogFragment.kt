/*
 * Shows a reward dialog for a gold amount taken from its arguments. It adds that amount times the
 * current level to WagerPresenter and offers a button that plays an ad. onActivityCreated does all
 * the setup: a four-tick countdown that reveals the close button, events picked by Tracker.model's
 * ordinal, a Lottie overlay placed once the button has laid out, and a native ad in adContainer.
 * Ad results go to handleAdStatus, which either dismisses the dialog or re-enables the button. The
 * countdown's CompositeDisposable lives from onActivityCreated to onDestroyView, and onStart
 * stretches the window to the screen.
 */
package app.reward.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import base.common.util.display.ScreenUtils
import app.proxy.cache.EventDispatcher
import app.proxy.cache.AppProxy
import app.reward.R
import app.ad.callback.AdLoader
import app.settings.decimal.WagerPresenter
import app.reward.databinding.LibcommonFragmentDialSucDialogBinding
import app.anim.fly.ActivityLayoutUtils as LottieOverlay
import app.anim.fly.Tracker
import app.anim.fly.Toaster
import app.storage.StatsReporter
import app.feature.ui.anim.DimenConverter.formatFloat
import app.feature.ui.anim.AnimationLauncher
import tools.ext.android.dimen.dip as dp2px
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit


class AwardDialogFragment : BaseBindingDialogFragment<LibcommonFragmentDialSucDialogBinding>() {
    /**
     * Stays 0 when the arguments bundle is null or lacks the key.
     */
    var goldAmount: Float = 0f
    /**
     * Created on first setup and disposed and cleared in onDestroyView, so a recreated view gets a
     * fresh container through the null check below.
     */
    var countdownDisposable: CompositeDisposable? = null
    /**
     * Read from WagerPresenter during setup; it is shown as text and scales the value added.
     */
    var multiplier = 1
    private val viewModel by lazy { LottieOverlay() }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.goldView.setTag(R.id.view_tree_lifecycle_owner, this)
        goldAmount = arguments?.getFloat(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 194), 0f) ?: 0f
        if (countdownDisposable == null) {
            countdownDisposable = CompositeDisposable()
        }
        // interval(0, 1s).take(4) emits ticks 0 to 3. Tick 3 meets 3 + 1 == 4, so the close button
        // appears about three seconds after setup.
        val total = 4L
        // Ticks once per second; the close button appears on the last tick
        countdownDisposable?.add(
            Observable.interval(0L, 1L, TimeUnit.SECONDS).take(total)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { tick: Long ->
                    if (tick + 1 == total) {
                        binding.closeView.visibility = View.VISIBLE
                    }
                })
        )
        when (Tracker.model.ordinal) {
            1 -> EventDispatcher.dispatch(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 24))
            2 -> EventDispatcher.dispatch(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 246))
        }
        // Hidden here before any tick can reach it, because observeOn delivers ticks as later
        // main-thread messages. A tap passes -2 to setResult, then dismisses.
        binding.closeView.visibility = View.GONE
        binding.closeView.setOnClickListener {
            setResult(-2)
            dismissAllowingStateLoss()
        }
        multiplier = WagerPresenter.instance.getLevel()
        binding.multiplierText.text = "$multiplier"
        // Example: goldAmount 2.5 with level 3 adds 7.5, while the gold text below shows the
        // unscaled 2.5 through formatFloat with 2.
        WagerPresenter.instance.addValue(goldAmount * multiplier)
        binding.goldText.text = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 223) + formatFloat(goldAmount, 2) + ""
        binding.goldView.setGoldNum(goldAmount)
        binding.actionButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // Removed on the first call so the overlay is added only once; the button's width
                // is known only after layout.
                v.removeOnLayoutChangeListener(this)
                // Example: a 300 px wide button gives width 150, sx = 150 minus 40 dp in pixels,
                // and ey = 10 dp in pixels.
                val width: Int = (binding.actionButton.width) / 2
                val sx: Int = width - requireActivity().dp2px(40)
                val ey: Int = requireActivity().dp2px(10)
                viewModel.addLottieOverlay(binding.contentLayout, binding.actionButton, sx, ey)
            }
        })
        var actionText = getString(R.string.libcommon_dialog_award_tx)
        // When AppProxy is not ready to start, the label is rebuilt from the default text with a
        // fresh StringBuilder.
        if (!AppProxy.isReadyToStart()) {
            val builder = StringBuilder()
            actionText = o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o00oOoOO(byteArrayOf(), 228, builder, actionText)
        }
        binding.actionButton.text = actionText
        AnimationLauncher.play(binding.actionButton, viewLifecycleOwner)

        // Disabled on tap so repeated taps cannot request more ads; handleAdStatus turns it back
        // on after ERROR or SHOW_FAILED.
        binding.actionButton.setOnClickListener { v: View ->
            binding.actionButton.isEnabled = false
            when (Tracker.model.ordinal) {
                1 -> EventDispatcher.dispatch(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 103))
                2 -> EventDispatcher.dispatch(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 58))
            }
            AdLoader.showAd(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 29), childFragmentManager) { status: AdStatus -> this@AwardDialogFragment.handleAdStatus(status) }
        }
        // Only SHOW_SUCCESS leads to reporting here; every other status from the native ad is
        // ignored.
        AdLoader.showNativeAd(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 64), binding.adContainer, this) { status: AdStatus ->
            if (status == AdStatus.SHOW_SUCCESS) {
                when (Tracker.model.ordinal) {
                    1 -> {
                        StatsReporter.reportLaunch()
                    }
                    2 -> {
                        EventDispatcher.dispatch(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 85))
                    }
                }
            }
        }

    }

    /**
     * Handles the rewarded ad's callbacks. CLOSE reports state and, for ordinal 1, dispatches an
     * event. REWARD dismisses the dialog. ERROR and SHOW_FAILED let the user try again. Any other
     * status does nothing.
     */
    private fun handleAdStatus(status: AdStatus) {
        when (status) {
            AdStatus.CLOSE -> {
                Tracker.reportCurrentState()
                if (Tracker.model.ordinal == 1) {
                    EventDispatcher.dispatch(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 241))
                }
            }
            AdStatus.REWARD -> {
                // Posted so the dismissal runs after the ad callback returns.
                binding.root.post { dismissAllowingStateLoss() }
            }
            AdStatus.ERROR -> {
                binding.root.post { binding.actionButton.isEnabled = true }
            }
            AdStatus.SHOW_FAILED -> {
                // Unlike ERROR, this case also shows a toast and re-enables the button without
                // posting.
                Toaster.showToast(getString(R.string.get_award_err), binding.actionButton)
                binding.actionButton.isEnabled = true
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countdownDisposable?.dispose()
        countdownDisposable = null
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; the window takes the full
        // screen size and TOP gravity.
        dialog?.let {
            dialog?.window?.setLayout(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        }
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LibcommonFragmentDialSucDialogBinding = LibcommonFragmentDialSucDialogBinding.inflate(inflater, container, false)

    companion object Factory {
        fun create(gold: Float): AwardDialogFragment {
            val bundle = Bundle()
            // Keeping gold in the arguments bundle lets it survive fragment recreation, unlike a
            // constructor parameter.
            bundle.putFloat(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 63), gold)
            val fragment = AwardDialogFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
