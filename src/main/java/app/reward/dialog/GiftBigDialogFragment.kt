/*
 * Shows a top-anchored reward dialog that displays a gold amount passed in through its arguments,
 * hosts a native ad and runs a short countdown on its timer view. newInstance packs the amount
 * into a Bundle, and onActivityCreated reads it back, formats it and wires the click, layout and
 * ad callbacks to small listener classes that hold this fragment. The countdown subscription lives
 * in a CompositeDisposable created there and disposed in onDestroyView, so no emission reaches the
 * binding after the view is gone.
 */
package app.reward.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.lib.common.base.util.log.AppLog
import app.core.text.strings.codec.StringDecoder
import app.reward.R
import app.ad.callback.AdLoader
import app.reward.databinding.CommonFragmentGiftBigDialogBinding
import app.anim.fly.ActivityLayoutUtils as LottieOverlay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class GiftBigDialogFragment : BaseBindingDialogFragment<CommonFragmentGiftBigDialogBinding>() {

    companion object {

        init {
            // Decoder calls made when the class loads; the results are not used.
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 219)
            StringDecoder.decode(byteArrayOf(), 202)
        }

        fun newInstance(goldNum: Float): GiftBigDialogFragment {
            return GiftBigDialogFragment().apply {
                arguments = Bundle().apply {
                    putFloat(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 167), goldNum)
                }
            }
        }
    }

    /**
     * This holds a Lazy wrapper, not the overlay itself, so the LottieOverlay instance is built
     * only when .value is first read.
     */
    val viewModel = lazy { LottieOverlay() }
    private var goldNum: Float = 0f

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CommonFragmentGiftBigDialogBinding {
        return CommonFragmentGiftBigDialogBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        AppLog.log(StringDecoder.decode(byteArrayOf(), 29))
        // Stores this fragment on the close view under the view-tree lifecycle-owner id, where
        // AndroidX view-tree lookups for a LifecycleOwner look for it.
        binding.ivCloseLp.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, this)
        // Falls back to 0 when the fragment has no arguments or the key is absent.
        goldNum = arguments?.getFloat(StringDecoder.decode(byteArrayOf(), 231), 0f) ?: 0f
        // For example, a goldNum of 1.5 gives "+1.5元".
        val text = SpannableString("+${goldNum}元")
        val priceTmp = text.indexOf(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 41))
        // Enlarges the text from the found index to the end to 20 dp, since the true flag makes
        // the size density-independent.
        text.setSpan(AbsoluteSizeSpan(20, true), priceTmp, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.number.text = text

        binding.tvTimer.setOnClickListener(DismissClickListener2(this))
        binding.btnLayout.setOnClickListener(ClickDismissListener(this))
        binding.btnLayout.addOnLayoutChangeListener(ButtonLayoutChangeListener(this))

        AdLoader.showNativeAd(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 220), binding.adContainer, this,

            callback = AdStatusHandler(this)
        )
        binding.ivCloseLp.setGoldNum(goldNum)
        // The field is null before the first view and again after onDestroyView, so each new view
        // gets a fresh container.
        if (countdown == null) {
            countdown = CompositeDisposable()
        }
        // With take(4), interval emits 0, 1, 2 and 3 one second apart, starting immediately, so
        // the timer shows 3, 2, 1 and then 0.
        val totalSeconds = 4L
        countdown?.add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(totalSeconds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { it1 ->
                    binding.tvTimer.text = "${totalSeconds - it1 - 1}"
                    if (it1 == totalSeconds - 1) {
                        // On the last tick (it1 = 3), the "0" just set is cleared at once, and the
                        // view is enabled and given the close icon as its background.
                        binding.tvTimer.apply {
                            isEnabled = true
                            setText("")
                            this.setBackgroundResource(R.drawable.libcommon_lottery_red_packet_close_icon)
                        }
                    }
                })
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops the interval so it no longer writes to the destroyed binding, and
        // nulling lets the next view build a new container.
        countdown?.dispose()
        countdown = null
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Moves the dialog to the top of the screen; nothing happens if there is no dialog or
        // window yet.
        window?.attributes?.gravity = Gravity.TOP
    }

    private var countdown: CompositeDisposable? = null


}
