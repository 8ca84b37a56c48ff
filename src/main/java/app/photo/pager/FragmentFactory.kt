/*
 * Builds photo pager pages by type: 0 gives a new PhotoListFragment, 1 a new PhotoFragment, and
 * any other type throws.
 */
package app.photo.pager

import androidx.fragment.app.Fragment
import app.camera.preview.action.PhotoFragment
import app.camera.preview.action.PhotoListFragment

class FragmentFactory(val type: Int) : () -> Fragment {
    companion object {
        /**
         * These shared instances are mapped to positions 0 and 1 by PagerFragmentAdapter.
         */
        val FRAGMENT_LIST = FragmentFactory(0)
        val FRAGMENT_photo = FragmentFactory(1)
    }

    override fun invoke(): Fragment =
        when (type) {
            0 -> PhotoListFragment()
            1 -> PhotoFragment()
            else -> throw NullPointerException()
        }
}
