package app.reward.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.core.point.BusinessPointComponent
import app.ad.callback.AdLoader
import app.modules.base.libcommon.databinding.DialogBinding2
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.util.concurrent.TimeUnit
import reactive.stream.base.android.schedulers.MainSchedulers
import reactive.stream.base.collections.Closeables
import reactive.stream.base.core.RxObservable
import reactive.stream.base.disposables.CountdownTimer
import reactive.stream.base.extensions.subscribeBy
import reactive.stream.base.schedulers.RxSchedulers

class PhraseWrongTipsDialog : BaseBindingDialogFragment<DialogBinding2>() {

    private var presenter: CountdownTimer? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.closeView.visibility = View.GONE
        if (presenter == null) presenter = CountdownTimer()
        presenter?.add(
            RxObservable.interval(0L, 1, TimeUnit.SECONDS)
                .take(4)
                .subscribeOn(RxSchedulers.BACKGROUND)
                .observeOn(MainSchedulers.mainThread())
                .subscribeBy(
                    onNext = CountdownTickAction(this, 4)
                )
        )


        BusinessPointComponent.onEvent(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 161),
            Closeables.mapOf(
                Pair(
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 200),
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 200)
                )
            )
        )

        AdLoader.showAd(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 158),
            binding.adContainer,
            this,
            statusCallback = AdStatusCallback
        )
        binding.closeView.setOnClickListener {

            BusinessPointComponent.onEvent(
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 140),
                Closeables.mapOf(
                    Pair(
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 220),
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 138)
                    )
                )
            )
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        binding.actionView.setOnClickListener {
            BusinessPointComponent.onEvent(
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 101),
                Closeables.mapOf(
                    Pair(
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 70),
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 62)
                    )
                )
            )
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.dispose()
        presenter = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBinding2 {
        return DialogBinding2.inflate(inflater, container, false)
    }

    private object AdStatusCallback : (AdStatus) -> Unit {
        override operator fun invoke(status: AdStatus) {
            if (status.ordinal == 3) {
                BusinessPointComponent.onEvent(
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 239),
                    Closeables.mapOf(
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
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 9)
        }
    }
}
