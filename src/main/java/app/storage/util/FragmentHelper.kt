/*
 * Wraps FragmentManager transactions that show, add, replace or remove a fragment in a container
 * id. showFragment logs through FragmentLogTag and uses commit, which throws if called after the
 * state is saved. replace and remove use commitAllowingStateLoss, which does not throw, but the
 * change can be lost if the state is restored.
 */
package app.storage.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentHelper {

    init {
        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 119)
    }

    fun showFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        id: Int,
        tag: String = ""
    ) {
        // Logs the fragment and its container id twice through FragmentLogTag.
        FragmentLogTag.info(
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 243),
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 100) + fragment +
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 87) + id
        )
        FragmentLogTag.info(
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 78),
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 155) + fragment +
                    oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 205) + id
        )

        val fragmentTransaction = fragmentManager.beginTransaction()
        // A fragment that is already added is only shown, and id and tag are ignored; otherwise an
        // empty tag adds it without a tag.
        if (fragment.isAdded) {
            fragmentTransaction.show(fragment)
        } else if (tag.isEmpty()) {
            fragmentTransaction.add(id, fragment)
        } else {
            fragmentTransaction.add(id, fragment, tag)
        }
        fragmentTransaction.commit()
    }

    fun replace(fragmentManager: FragmentManager, fragment: Fragment, id: Int, tag: String = "") {
        val fragmentTransaction = fragmentManager.beginTransaction()
        // An empty tag, the default, replaces without setting a tag.
        if (tag.isEmpty()) {
            fragmentTransaction.replace(id, fragment)
        } else {
            fragmentTransaction.replace(id, fragment, tag)
        }
        fragmentTransaction.commitAllowingStateLoss()
    }

    fun remove(fragmentManager: FragmentManager, fragment: Fragment) {
        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}
