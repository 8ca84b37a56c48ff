/*
 * Reacts to ad status updates for the host's fragment: one status sends a tracker state report,
 * another shows an award error toast, and every other status is ignored.
 */
package app.phrase.award

import app.anim.fly.Toaster
import app.anim.fly.Tracker
import app.phrase.module.game.R
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusHandler(
    private val host: PhraseAdObserver
) : (AdStatus) -> Unit {
    override fun invoke(state: AdStatus) {
        // Runs in the fragment's scope so getString reads that fragment's resources.
        with(host.fragment) {
            // Statuses are matched by their AdStatus ordinal
            when (state.ordinal) {
                3 -> {
                    Tracker.reportCurrentState()
                }
                7 -> {
                    Toaster.showToast(getString(R.string.get_award_err))
                }
                else -> {}
            }
        }
    }
}
