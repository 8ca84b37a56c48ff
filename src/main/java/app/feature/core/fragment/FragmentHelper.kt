package app.feature.core.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentHelper {

    /** Shows the fragment if it is already added, else adds it to the container (with the tag unless empty). */
    fun addFragment(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int, tag: String) {
        val transaction = fragmentManager.beginTransaction()
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else if (tag.isEmpty()) {
            transaction.add(containerId, fragment)
        } else {
            transaction.add(containerId, fragment, tag)
        }
        transaction.commit()
    }
}
