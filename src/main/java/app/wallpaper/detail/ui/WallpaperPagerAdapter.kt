/*
 * Supplies ViewPager2 pages from the fragment's itemList, hosted under the parent fragment's child
 * fragment manager and lifecycle.
 */
package app.wallpaper.detail.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment

class WallpaperPagerAdapter(val fragment: WallpaperFragment,
                            val fragments: List<*>,
                            parentFragment: Fragment
) : FragmentStateAdapter(parentFragment.childFragmentManager, parentFragment.lifecycle) {


    /**
     * The count comes from fragments, so itemList needs at least that many entries for each
     * position to resolve.
     */
    override fun getItemCount() = fragments.size
    override fun createFragment(position: Int): Fragment = fragment.itemList[position]
}
