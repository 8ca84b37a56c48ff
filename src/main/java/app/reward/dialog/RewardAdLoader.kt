/*
 * Shows a reward fragment and passes each Int result it emits to the caller's callback. If
 * UpdateScheduler.enabled is false, it logs, shows a network-error toast and returns without
 * showing anything. Otherwise the show is posted through a LifecycleRunner bound to the host.
 */
package app.reward.dialog

import android.app.Application
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import ads.splash.AdLogger
import app.core.lib.base.app.global.LifecycleRunner
import app.framework.baseAppComponent
import app.reward.lottery.ui.R
import app.gold.sync.UpdateScheduler
import app.anim.fly.Toaster
import base.common.dialog.BaseBindingFragment
import io.reactivex.rxjava3.kotlin.subscribeBy

class RewardAdLoader(
    private var host: LifecycleOwner,
) {
    private val app: Application = baseAppComponent.application()

    private var adLoader = LifecycleRunner(host)

    companion object

    fun requestAd(
        adRequester: BaseBindingFragment,
        fm: FragmentManager,
        tag: String,
        callback: (Int) -> Unit
    ) {
        // The call is wrapped in a lambda so that the fragment is shown only when the runner
        // executes the posted block.
        val request = {
            adRequester.showNowAndReturnResult(fm, tag).subscribeBy(
                onNext = {
                    callback(it)
                }
            )
        }

        if (!UpdateScheduler.enabled) {
            AdLogger.Sdk.eTag(
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 11),
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 53)
            )
            // The error text is read through the application context, since no fragment context is
            // used on this path.
            Toaster.showToast(app.getString(R.string.network_cnn_err))
            return
        }

        adLoader.post {
            request()
        }
    }
}
