package shared.fragment.host

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** A fragment transaction of the given manager. */
class FragmentTransactor(fragmentManager: FragmentManager) {

    private val transaction = fragmentManager.beginTransaction()

    fun show(fragment: Fragment) {
        transaction.show(fragment)
    }

    fun add(containerId: Int, fragment: Fragment, tag: String?) {
        transaction.add(containerId, fragment, tag)
    }

    fun commit() {
        transaction.commit()
    }
}
