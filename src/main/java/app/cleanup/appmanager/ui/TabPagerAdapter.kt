/*
 * Gives a pager the fragments from a fixed list, looked up by index, and keeps the fragment that
 * the pager most recently made primary so that callers can reach the visible page.
 */
package app.cleanup.appmanager.ui

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TabPagerAdapter(
    fm: FragmentManager,
    fragments: ArrayList<Fragment>
) : FragmentStatePagerAdapter(fm) {

    @JvmField
    val fragments: List<Fragment> = fragments

    /**
     * This stays unset until the pager first calls setPrimaryItem, so reading it earlier throws.
     */
    lateinit var currentFragment: Fragment

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * 记录当前作为主要项显示的 Fragment
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        currentFragment = obj as Fragment
        // The field is set before the superclass call, so it is already current while that call
        // runs.
        super.setPrimaryItem(container, position, obj)
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
