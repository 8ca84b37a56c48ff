/*
 * Wraps one menu tap as a no-argument function that, when invoked, passes the stored activity,
 * position and item to AdActionViewModel.handleAction.
 */
package ads.ui.actions

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.cleanup.classify.key.MineMenuItem

class ActionInvoker(
    private val owner: AdActionViewModel,
    private val activity: FragmentActivity,
    private val view: View,
    private val position: Int,
    private val item: MineMenuItem,
) : () -> Unit {

    override fun invoke() {
        owner.handleAction(activity, position, item)
    }

}
