/*
 * Serves a fixed list of fragments to a pager by position, with the list size as the page count.
 * Passing 1 selects the behaviour that resumes only the current fragment.
 */
package app.cleanup.popup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabFragmentAdapter(
    @JvmField val fragments: List<Fragment>,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, 1) {

    override fun getItem(index: Int): Fragment {
        return fragments[index]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
