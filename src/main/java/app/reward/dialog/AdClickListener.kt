/*
 * Handles a tap in the red-packet dialog by launching an ad and reacting to the statuses it
 * reports. One status closes the dialog with result -1, and another shows an error toast.
 */
package app.reward.dialog

import android.view.View
import app.lib.common.base.util.log.AppLog as LogUtil
import app.reward.lottery.ui.R
import app.ad.dialog.AdLauncher
import app.functional.ValueConsumer
import app.anim.fly.Toaster
import app.anim.fly.Tracker
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdClickListener(
    private val dialogFragment: LotteryRedPacketFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        LogUtil.logError(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(),21))
        // The button is disabled before the ad launches, so further taps cannot start a second ad
        // while this one runs.
        dialogFragment.binding.btnShare.isEnabled = false
        AdLauncher.showAd(dialogFragment.requireActivity(), o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(),140), ValueConsumer { status: AdStatus ->
            // Dispatch on the ad status ordinal
            when (status.ordinal) {
                3 -> Tracker.reportCurrentState()
                6 -> {
                    dialogFragment.setResult(-1)
                    dialogFragment.dismissAllowingStateLoss()
                }
                7 -> {
                    val toast = dialogFragment.getString(R.string.get_award_err)
                    Toaster.showToast(toast)
                }
            }
        })
    }
}
