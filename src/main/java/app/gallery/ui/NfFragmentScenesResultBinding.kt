package app.gallery.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Pager of the recycle bin's tabs: one fragment per title. */
class NfFragmentScenesResultBinding(
    private val context: Context,
    private val fragments: List<Fragment>,
    private val titles: List<String>,
    fragmentManager: FragmentManager,
    behavior: Int
) : FragmentPagerAdapter(fragmentManager, behavior) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
