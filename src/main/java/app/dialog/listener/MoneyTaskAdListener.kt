/*
 * Handles a click in MoneyTaskDialog by dispatching an event and then asking AdLauncher to show an
 * ad for the dialog's activity. The dialog then reacts to the ad status passed to the callback.
 */
package app.dialog.listener

import android.view.View
import app.R
import app.ad.dialog.AdLauncher
import app.anim.fly.Toaster
import app.anim.fly.Tracker
import app.proxy.cache.EventDispatcher
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class MoneyTaskAdListener(private val dialog: MoneyTaskDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventDispatcher.dispatch(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 236))
        // requireActivity throws if the dialog is no longer attached.
        AdLauncher.showAd(
            dialog.requireActivity(),
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 163)
        ) { adStatus ->
            when (adStatus) {
                // A failed show dispatches a second event and hands SourceHandler to
                // Tracker.observeSource.
                AdStatus.SHOW_FAILED -> {
                    EventDispatcher.dispatch(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 50))
                    Tracker.observeSource(SourceHandler)
                }
                // An ad error only shows a toast and leaves the dialog open.
                AdStatus.ERROR -> {
                    Toaster.showToast(
                        message = dialog.getString(R.string.get_award_err),
                    )
                }
                // Only a reward closes the dialog, with result -2; any status not listed here does
                // nothing.
                AdStatus.REWARD -> {
                    dialog.setResult(-2)
                    dialog.dismissAllowingStateLoss()
                }
                else -> {}
            }
        }
    }
}
