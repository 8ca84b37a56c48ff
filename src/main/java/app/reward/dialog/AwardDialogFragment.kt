package app.reward.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.framework.AppComponentHolder
import app.common.util.ScreenUtils
import app.proxy.cache.EventDispatcher
import app.proxy.config.AppConfig
import app.reward.R
import app.reward.ad.AdManager
import app.reward.data.gold.GoldManager
import app.reward.databinding.LibcommonFragmentDialSucDialogBinding
import app.anim.fly.LottieOverlay
import app.reward.helper.RewardScene
import app.anim.fly.Toaster
import app.reward.report.AppAdUtils
import app.reward.util.formatFloat
import app.reward.util.startPulseAnim
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit


class AwardDialogFragment : BaseBindingDialogFragment<LibcommonFragmentDialSucDialogBinding>() {
    var goldAmount: Float = 0f
    var countdownDisposable: CompositeDisposable? = null
    var multiplier = 1
    val presenter = AppComponentHolder(this)

    private val viewModel by o0O000O.o00Oo.o00Oo.o0oO0oOo.o00Oo.o0ooO00o { LottieOverlay() }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.goldView.setTag(R.id.view_tree_lifecycle_owner, this)
        goldAmount = arguments?.getFloat(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 194), 0f) ?: 0f
        if (countdownDisposable == null) {
            countdownDisposable = CompositeDisposable()
        }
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
        when (RewardScene.type.ordinal) {
            1 -> EventDispatcher.dispatch(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 24))
            2 -> EventDispatcher.dispatch(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 246))
        }
        binding.closeView.visibility = View.GONE
        binding.closeView.setOnClickListener {
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        multiplier = GoldManager.instance.level
        binding.multiplierText.text = "$multiplier"
        GoldManager.instance.addValue(goldAmount * multiplier)
        binding.goldText.text = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 223) + formatFloat(goldAmount, 2) + ""
        binding.goldView.goldNum = goldAmount
        binding.actionButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                val width: Int = (binding.actionButton.width) / 2
                val sx: Int = width - o0O000O.o00Oo.o00Oo.o0oO0oOo.o00Oo.oOOo0Ooo(requireActivity(), 40)
                val ey: Int = o0O000O.o00Oo.o00Oo.o0oO0oOo.o00Oo.oOOo0Ooo(requireActivity(), 10)
                viewModel.addLottieOverlay(binding.contentLayout, binding.actionButton, sx, ey)
            }
        })
        var actionText = getString(R.string.libcommon_dialog_award_tx)
        if (!AppConfig.isEnabled()) {
            val builder = StringBuilder()
            actionText = o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o00oOoOO(byteArrayOf(), 228, builder, actionText)
        }
        binding.actionButton.text = actionText
        binding.actionButton.startPulseAnim(viewLifecycleOwner)

        binding.actionButton.setOnClickListener { v: View ->
            binding.actionButton.isEnabled = false
            when (RewardScene.type.ordinal) {
                1 -> EventDispatcher.dispatch(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 103))
                2 -> EventDispatcher.dispatch(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 58))
            }
            AdManager.showAd(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 29), childFragmentManager) { status: AdStatus -> this@AwardDialogFragment.handleAdStatus(status) }
        }
        AdManager.fetchPlacement(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 64), binding.adContainer, this) { status: AdStatus ->
            if (status == AdStatus.SHOW_SUCCESS) {
                when (RewardScene.type.ordinal) {
                    1 -> {
                        AppAdUtils.reportLaunch()
                    }
                    2 -> {
                        EventDispatcher.dispatch(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 85))
                    }
                }
            }
        }

    }

    private fun handleAdStatus(status: AdStatus) {
        when (status) {
            AdStatus.AD_SHOW_COMPLETED -> {
                RewardScene.update()
                if (RewardScene.type.ordinal == 1) {
                    EventDispatcher.dispatch(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 241))
                }
            }
            AdStatus.GRANT_REWARD -> {
                presenter.post { dismissAllowingStateLoss() }
            }
            AdStatus.REQUEST_AD_FAILED -> {
                presenter.post { binding.actionButton.isEnabled = true }
            }
            AdStatus.SHOW_FAILED -> {
                Toaster.showToast(getString(R.string.get_award_err), binding.actionButton)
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
        dialog?.let {
            dialog?.window?.setLayout(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        }
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding = LibcommonFragmentDialSucDialogBinding.inflate(inflater, container, false)

    companion object Factory {
        fun create(gold: Float): AwardDialogFragment {
            val bundle = Bundle()
            bundle.putFloat(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 63), gold)
            val fragment = AwardDialogFragment()
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
