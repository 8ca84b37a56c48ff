/*
 * Shows a dialog anchored to the top of the screen that hides its close button, starts a four-tick
 * countdown, reports an event and loads a native ad into its ad container. The close and action
 * buttons each report their own event, set result -2 and dismiss. The countdown subscription lives
 * in a CompositeDisposable created in onActivityCreated and disposed in onDestroyView.
 */
package app.reward.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.proxy.cache.EventDispatcher
import app.ad.callback.AdLoader
import app.modules.base.libcommon.databinding.DialogBinding2
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class PhraseWrongTipsDialog : BaseBindingDialogFragment<DialogBinding2>() {

    /**
     * Null outside the view's lifetime, because a disposed CompositeDisposable would dispose
     * anything added later at once; a recreated view therefore gets a fresh one.
     */
    private var presenter: CompositeDisposable? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.closeView.visibility = View.GONE
        if (presenter == null) presenter = CompositeDisposable()
        // Emits 0 at once, then 1, 2 and 3 a second apart, so take(4) ends it after about three
        // seconds. Ticks arrive on the main thread, so the tick action may touch views.
        presenter?.add(
            Observable.interval(0L, 1, TimeUnit.SECONDS)
                .take(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = CountdownTickAction(this, 4)
                )
        )


        // Fires each time the view is set up, with one key-value pair.
        EventDispatcher.dispatchEvent(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 161),
            mapOf(
                Pair(
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 200),
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 200)
                )
            )
        )

        // Ad status updates go to AdStatusCallback.
        AdLoader.showNativeAd(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 158),
            binding.adContainer,
            this,
            callback = AdStatusCallback
        )
        binding.closeView.setOnClickListener {

            EventDispatcher.dispatchEvent(
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 140),
                mapOf(
                    Pair(
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 220),
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 138)
                    )
                )
            )
            // dismissAllowingStateLoss avoids the exception that plain dismiss throws once the
            // state is saved.
            setResult(-2)
            dismissAllowingStateLoss()
        }
        binding.actionView.setOnClickListener {
            EventDispatcher.dispatchEvent(
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 101),
                mapOf(
                    Pair(
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 70),
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 62)
                    )
                )
            )
            // Same result as the close button, so a caller reading the result cannot tell the two
            // apart; only the reported event differs.
            setResult(-2)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so no tick reaches views that no longer exist.
        presenter?.dispose()
        presenter = null
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, so the dialog returns to the top after being restarted.
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBinding2 {
        return DialogBinding2.inflate(inflater, container, false)
    }

    private object AdStatusCallback : (AdStatus) -> Unit {
        override operator fun invoke(status: AdStatus) {
            // Only the AdStatus constant at ordinal 3 reports an event, and reordering that enum
            // changes which status matches.
            if (status.ordinal == 3) {
                EventDispatcher.dispatchEvent(
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 239),
                    mapOf(
                        Pair(
                            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 92),
                            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 102)
                        )
                    )
                )
            }
        }
    }

    companion object {
        init {
            // Runs once when the companion is initialized; the result is discarded.
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 9)
        }

        /** The dialog with [args] as its arguments, as AwardDialogController asks for it. */
        fun create(args: Bundle): PhraseWrongTipsDialog = PhraseWrongTipsDialog().apply { arguments = args }
    }
}
