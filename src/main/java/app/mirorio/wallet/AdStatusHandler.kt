/*
 * Reacts to ad status updates: one status grants the stored award through the fragment's view
 * model, another shows the award-error toast, and every other status does nothing.
 */
package app.mirorio.wallet

import app.anim.fly.Toaster
import app.mirorio.R
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusHandler(
    private val fragment: MirorioFragment,
    private val finalScale: GameAwardType,
) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // Branches on ordinal, so reordering the AdStatus constants changes which status grants
        // the award.
        when (status.ordinal) {
            6 -> {
                val t = MirorioFragment.defaultIndex
                fragment.viewModel().grantAward(finalScale)
            }
            7 -> Toaster.showToast(fragment.getString(R.string.get_award_err))
            else -> Unit
        }
    }
}
