/*
 * Starts a reward fly animation inside flyContainer toward flyEnd's target view for state 1 or 2,
 * and ignores any other value, including null. The two cases differ only in the start view.
 */
package app.phrase.award

import app.anim.fly.RewardFlyHelper
import app.dispatch.ValueObserver
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class PhraseStateObserver(
    val fragment: PhraseFragment
) : ValueObserver {

    override fun onChanged(value: Any?) {
        val value = value as Int?

        when (value) {

            1 -> {
                // State 1 starts from the currently selected view; state 2 below starts from the
                // fixed flyStart view.
                val view = fragment.findSelectedView()
                RewardFlyHelper.fly(
                        fragment.requireBinding().flyContainer,
                        view,
                        fragment.requireBinding().flyEnd.targetView(),
                        5,
                        null
                    )
            }

            2 -> {
                RewardFlyHelper.fly(
                    fragment.requireBinding().flyContainer,
                    fragment.requireBinding().flyStart,
                    fragment.requireBinding().flyEnd.targetView(),
                    5,
                    null
                )
            }

            else -> {}
        }

    }

}
