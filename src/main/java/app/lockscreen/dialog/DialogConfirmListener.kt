/*
 * Handles the confirm button of a dialog owned by a LockScreenDialogFragment: it calls
 * markUpdated(false) on the shared AppRegistry, notifies the fragment's observers, then closes the
 * hosting activity without an exit animation.
 */
package app.lockscreen.dialog

import android.content.DialogInterface
import app.base.core.platform.ui.screen.ScreenActivity
import app.common.ui.fragment.event.observer.notifyObservers
import app.boot.task.AppRegistry

class DialogConfirmListener(private val fragment: LockScreenDialogFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val appRegistry = AppRegistry.instance
        appRegistry.markUpdated(false)
        notifyObservers(fragment, oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 162))
        // The as? cast gives null when the fragment is detached or hosted by another activity
        // type, and then nothing is finished.
        val screenActivity = fragment.activity as? ScreenActivity
        if (screenActivity != null) {
            screenActivity.finish()
            // Zero for both animation resources removes the transition and is called right after
            // finish() so it applies to this close.
            screenActivity.overridePendingTransition(0, 0)
        }
    }
}
