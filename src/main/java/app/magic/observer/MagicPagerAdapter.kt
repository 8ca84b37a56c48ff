/*
 * Supplies ViewPager2 pages through the parent fragment's child manager and lifecycle. It counts
 * pages by the string list but takes each page from the camera fragment's items.
 */
package app.magic.observer

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment


class MagicPagerAdapter(
    private val fragment: MagicCameraFragment,
    private val items: List<String>,
    parentFragment: Fragment
) : FragmentStateAdapter(parentFragment.childFragmentManager, parentFragment.lifecycle) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        // Positions run up to items.size, so fragment.items needs at least that many entries, and
        // each entry must be a Fragment.
        return fragment.items[position] as Fragment
    }
}
