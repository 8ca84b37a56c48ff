/*
 * Counts spins through animation events on the lottery fragment: a start event increments
 * currentIndex, and an end event settles lotteryResult through handleSpinRequest, except when the
 * count has reached 5, when it resets the count and shows an ad whose status callback decides
 * whether to settle.
 */
package lottery.ui.handler

import androidx.lifecycle.Observer
import app.ad.callback.AdLoader
import app.anim.fly.Toaster
import app.anim.fly.Tracker
import lottery.animation.lifecycle.AnimationEvent
import app.settings.decimal.WagerPresenter
import app.feature.main.lottery.R
import app.text.cipher.core.impl.StringCipher
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class PlayStateObserver<T>(private val owner: LotteryFragment) : Observer<T> {

    override fun onChanged(value: T) {
        (value as AnimationEvent).run {
            when {
                isStart() -> {
                    LotteryFragment.getLoggerOf(owner).d(
                        StringCipher.decode(byteArrayOf(), 8)
                    )
                    // Example: after the fifth start, the next end event sees 5 and shows an ad.
                    owner.currentIndex++
                }

                isEnd() -> {
                    LotteryFragment.getLoggerOf(owner).d(
                        StringCipher.decode(byteArrayOf(), 20)
                    )
                    owner.run {
                        // 每累计 5 次后改为展示广告
                        if (currentIndex == 5) {
                            // Reset before showing the ad, so counting restarts whatever the ad
                            // outcome.
                            currentIndex = 0
                            AdLoader.showAd(
                                StringCipher.decode(byteArrayOf(), 244),
                                childFragmentManager
                            ) { status: AdStatus ->
                                when (status.ordinal) {
                                    // Branches on enum ordinal, so reordering AdStatus constants
                                    // changes behaviour; ordinal 6 settles the spin with the
                                    // result weight and the current computed gain.
                                    6 -> {
                                        lotteryResult?.let {
                                            LotteryFragment.handleSpinRequest(
                                                this,
                                                it.weight,
                                                WagerPresenter.instance.computeGain()
                                            )
                                        }
                                    }

                                    // Ordinal 3 only reports to Tracker and leaves the spin
                                    // unsettled.
                                    3 -> {
                                        Tracker.reportCurrentState()
                                    }

                                    // Ordinal 7 toasts the award error; the spin is not settled.
                                    7 -> {
                                        Toaster.showToast(
                                            getString(R.string.get_award_err)
                                        )
                                    }


                                    else -> Unit
                                }
                            }
                        } else {
                            // A null lotteryResult skips settlement on either path.
                            lotteryResult?.let {
                                LotteryFragment.handleSpinRequest(
                                    this,
                                    it.weight,
                                    WagerPresenter.instance.computeGain()
                                )
                            }
                        }
                    }
                }
                else -> Unit
            }
        }
    }
}
