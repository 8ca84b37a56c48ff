/*
 * Reveals the fragment's close button once the received tick equals totalTicks minus one, the last
 * tick.
 */
package app.reward.dialog

import android.view.View

class CountdownListener2(
        val owner: LotteryRedPacketFragment,
        val totalTicks: Long
    ) : (Long?) -> Unit {

        override operator fun invoke(ignore: Long?) {
            if (ignore == totalTicks - 1) {
                owner.binding.closeView.visibility = View.VISIBLE
            }
        }

    }
