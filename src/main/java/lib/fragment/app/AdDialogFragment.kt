package lib.fragment.app

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** A fragment transaction of the given manager, taking ops by code as androidx's BackStackRecord does (1 add, 2 replace). */
class AdDialogFragment(fragmentManager: FragmentManager) {

    private val transaction = fragmentManager.beginTransaction()

    fun addOp(containerId: Int, fragment: Fragment, tag: String?, op: Int) {
        when (op) {
            1 -> transaction.add(containerId, fragment, tag)
            2 -> transaction.replace(containerId, fragment, tag)
            else -> throw IllegalArgumentException("Unknown fragment op $op")
        }
    }

    fun commit() {
        transaction.commit()
    }
}
