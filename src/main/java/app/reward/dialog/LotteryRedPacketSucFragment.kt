/*
 * Dialog fragment that shows a won reward amount and runs a four-tick countdown, which hides the
 * share button at the end. The amount comes from the arguments as a float in onActivityCreated. It
 * is shown as "+amount元" with a smaller tail and is also passed to doubleTimer. Both buttons get
 * listeners built with this fragment. The countdown subscription is kept in a CompositeDisposable
 * that is created when missing and disposed in onDestroyView.
 */
package app.reward.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.runtime.R
import app.common.security.strings.decoder.StringDecoder
import app.reward.databinding.LibcommonFragmentLotteryRedPacketSucBinding
import app.storage.StatsReporter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import lib.strings.TextDecoder

/**
 * 抽奖成功获得奖励弹窗
 */
class LotteryRedPacketSucFragment : BaseBindingDialogFragment<LibcommonFragmentLotteryRedPacketSucBinding>() {
    private var disposable: CompositeDisposable? = null
    /**
     * The reward read from the arguments. It stays 0 when none is supplied.
     */
    private var amount: Float = 0.toFloat()

    companion object {
        init {
            // These calls discard their results. They run once, when the companion is first
            // loaded.
            TextDecoder.decode(byteArrayOf(), 63)
            TextDecoder.decode(byteArrayOf(), 89)
        }

        /**
         * 创建实例
         */
        fun newInstance(amount: Float): LotteryRedPacketSucFragment {
            val args = Bundle()
            // The amount is stored in the arguments Bundle, so the framework keeps it when it
            // recreates the fragment.
            args.putFloat(TextDecoder.decode(byteArrayOf(), 136), amount)

            val fragment = LotteryRedPacketSucFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LibcommonFragmentLotteryRedPacketSucBinding {
        return LibcommonFragmentLotteryRedPacketSucBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This tags doubleTimer with this fragment under the view-tree LifecycleOwner id.
        // Lifecycle-owner lookups from that view then resolve to the fragment.
        binding.doubleTimer.setTag(
            R.id.view_tree_lifecycle_owner, this
        )

        StatsReporter.reportExit()
        // Missing arguments and a missing key both give 0.
        amount = arguments?.getFloat(StringDecoder.decode(byteArrayOf(), 16), 0F) ?: 0F
        // For example, an amount of 1.5 gives "+1.5元".
        val str = "+${amount}元"
        val amountSp = SpannableString(str)
        // The span runs from the marker to the end of the string, so the marker must occur in it.
        // If it is absent, the start index is -1.
        val amountIndex = amountSp.indexOf(TextDecoder.decode(byteArrayOf(), 156))
        // The text from the marker onward is set to 20dp, because the true flag means dip units.
        amountSp.setSpan(AbsoluteSizeSpan(20, true), amountIndex, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvAmount.text = amountSp
        binding.btnShare.setOnClickListener(DismissClickListener(this))
        binding.tvCancel.setOnClickListener(DismissOnClickListener(this))

        binding.doubleTimer.setGoldNum(amount)
        if (disposable == null) {
            disposable = CompositeDisposable()
        }
        val times = 4L
        // Ticks 0 to 3 come once a second on the main thread. The label shows 4, 3, 2, and at it=3
        // it is cleared and btnShare is hidden.
        disposable?.add(Observable.interval(0, 1, TimeUnit.SECONDS).take(times).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    binding.tvClose.text = (times - it).toString()
                    if (it == times - 1) {
                        binding.tvClose.text = ""
                        binding.btnShare.visibility = View.GONE
                    }
                }))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops pending ticks from writing to the binding of a destroyed view.
        disposable?.dispose()
        disposable = null
    }

}
