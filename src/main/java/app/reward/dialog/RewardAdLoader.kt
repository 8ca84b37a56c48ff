package app.reward.dialog

import android.app.Application
import app.core.lib.base.ad.AdRequester
import app.core.lib.base.app.global.LifecycleRunner
import app.framework.baseAppComponent
import app.core.lib.base.log.ad.AdLog
import app.reward.lottery.ui.R
import app.gold.sync.UpdateScheduler
import app.anim.fly.Toaster
import o0O000O.o00Oo.o00Oo.o0o00.oooOoO0o
import oooooOo.Oo00oOo.oO0Ooo.O00O0_2
import app.dispatch.ooooOooO_2

class RewardAdLoader(
    private var host: ooooOooO_2,
) {
    private val app: Application = baseAppComponent.application()

    private var adLoader = LifecycleRunner(host)

    companion object

    fun requestAd(
        adRequester: AdRequester,
        fm: O00O0_2,
        tag: String,
        callback: (Int) -> Unit
    ) {
        val request = {
            adRequester.request(fm, tag).oooOoO0o(
                onNext = {
                    callback(it)
                }
            )
        }

        if (!UpdateScheduler.enabled) {
            val log = AdLog.adLogger(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 11))
            log.e(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 53))
            Toaster.showToast(app.getString(R.string.network_cnn_err))
            return
        }

        adLoader.post {
            request()
        }
    }
}
