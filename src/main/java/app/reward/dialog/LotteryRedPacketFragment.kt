/*
 * Dialog fragment that shows a lottery red-packet count and runs a short countdown on its close
 * label. The count is read as an int from the arguments in onActivityCreated and put into a label
 * where one character after a marker is enlarged. When the countdown ends, the label is cleared
 * and the toolbar is hidden. The share and close buttons get listeners built with this fragment.
 * The countdown subscription lives in a CompositeDisposable that is created when missing and
 * disposed in onDestroyView.
 */
package app.reward.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.security.strings.decoder.StringDecoder
import app.common.util.text.StringHelper
import app.proxy.cache.AppProxy
import app.reward.databinding.LibcommonFragmentLotteryRedPacketBinding
import app.storage.StatsReporter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import lib.strings.TextDecoder

/**
 * 抽奖红包弹窗
 */
class LotteryRedPacketFragment : BaseBindingDialogFragment<LibcommonFragmentLotteryRedPacketBinding>() {
    /**
     * Null until onActivityCreated and again after onDestroyView, so each new view gets a fresh
     * container.
     */
    private var disposable: CompositeDisposable? = null
    /**
     * The number shown in the count label. It is 5 unless the arguments give another value.
     */
    private var count = 5

    companion object {
        /**
         * These calls discard their results. They run once, when the companion is first loaded.
         */
        init {
            TextDecoder.decode(byteArrayOf(), 113)
            StringDecoder.decode(byteArrayOf(), 193)
        }

        /**
         * 创建实例
         */
        fun newInstance(count: Int): LotteryRedPacketFragment {
            // The count is stored in the arguments Bundle, so the framework keeps it when it
            // recreates the fragment.
            val args = Bundle()
            args.putInt(StringDecoder.decode(byteArrayOf(), 240), count)

            val fragment = LotteryRedPacketFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LibcommonFragmentLotteryRedPacketBinding {
        return LibcommonFragmentLotteryRedPacketBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        StatsReporter.reportExit()
        // Missing arguments and a missing key both fall back to 5.
        count = arguments?.getInt(TextDecoder.decode(byteArrayOf(), 199), 5) ?: 5
        if (disposable == null) {
            disposable = CompositeDisposable()
        }
        val times = 4L
        // interval starts at once and emits 0, 1, 2, 3 one second apart, and take(4) ends it. The
        // label reads 4, 3, 2, and at it=3 it is set to 1 and then cleared at once, with the
        // toolbar hidden. Callbacks run on the main thread because they touch views.
        disposable?.add(Observable.interval(0, 1, TimeUnit.SECONDS).take(times).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    binding.tvClose.text = (times - it).toString()
                    if (it == times - 1) {
                        binding.tvClose.text = ""
                        binding.toolbar.visibility = View.GONE
                    }
                }))

        binding.btnShare.setOnClickListener(AdClickListener(this))
        binding.btnClose.setOnClickListener(DismissClickListener3(this))

        var str = TextDecoder.decode(byteArrayOf(), 226) + count + ""
        // When AppProxy is not ready to start, extra text is appended through StringHelper.
        if (!AppProxy.isReadyToStart()) {
            str = StringHelper.appendDecoded(byteArrayOf(), 228, StringBuilder(), str)
        }
        val spannable = SpannableString(str)
        // indexOf gives -1 if the marker is absent, and then the span covers only the first
        // character. A marker at the last position would put the span end past the string.
        val countIndex = spannable.indexOf(TextDecoder.decode(byteArrayOf(), 91))
        // The single character after the marker is set to 54dp, because the true flag means dip
        // units.
        spannable.setSpan(AbsoluteSizeSpan(54, true), countIndex + 1, countIndex + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvCount.text = spannable
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops pending ticks from writing to the binding of a destroyed view.
        disposable?.dispose()
        disposable = null
    }
}
