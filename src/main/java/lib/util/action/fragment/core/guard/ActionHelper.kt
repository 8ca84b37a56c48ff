package lib.util.action.fragment.core.guard

import androidx.fragment.app.Fragment

/** Runs a page's action only while the page is still added to its host. */
object ActionHelper {

    fun with(fragment: Fragment): Guard = Guard(fragment)

    class Guard(private val fragment: Fragment) {
        fun execute(action: Runnable) {
            if (fragment.isAdded) {
                action.run()
            }
        }
    }
}
