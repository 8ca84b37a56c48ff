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
                val view = fragment.findSelectedView()
                RewardFlyHelper.fly(
                        fragment.viewCreated().flyContainer,
                        view,
                        fragment.viewCreated().flyEnd.targetView(),
                        5,
                        null
                    )
            }

            2 -> {
                RewardFlyHelper.fly(
                    fragment.viewCreated().flyContainer,
                    fragment.viewCreated().flyStart,
                    fragment.viewCreated().flyEnd.targetView(),
                    5,
                    null
                )
            }

            else -> {}
        }

    }

}
