/*
 * Serves BgMainFragment's ViewPager2 pages straight from its titles and mediaItems lists, which
 * must be the same length.
 */
package app.bg.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mc.cpyr.molule_change_background.view.fragment.BgMainFragment

class BgPagerAdapter(val fragment: BgMainFragment, activity: FragmentActivity) :
    FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {


    override fun getItemCount(): Int {
        return fragment.titles.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance rather than a new one, so the page at each position is the
        // fragment kept in mediaItems.
        return fragment.mediaItems[position]
    }

    // Pages are keyed by their fragment, so a new tab list replaces the pages shown
    override fun getItemId(position: Int): Long = System.identityHashCode(fragment.mediaItems[position]).toLong()

    /**
     * Lets FragmentStateAdapter drop pages whose fragment is no longer in mediaItems once the list
     * is rebuilt.
     */
    override fun containsItem(itemId: Long): Boolean =
        fragment.mediaItems.any { System.identityHashCode(it).toLong() == itemId }

}
