/*
 * Supplies ViewPager2 with two pages, the list and then the photo, by looking up a factory for
 * each position.
 */
package app.photo.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerFragmentAdapter(
    activity: FragmentActivity
) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {

    val fragmentFactories: Map<Int, () -> Fragment> = mapOf(
        0 to FragmentFactory.FRAGMENT_LIST,
        1 to FragmentFactory.FRAGMENT_photo
    )

    /**
     * The count is the map size, 2, so valid positions are 0 and 1.
     */
    override fun getItemCount(): Int = fragmentFactories.size

    override fun createFragment(position: Int): Fragment {
        val fragmentFactory = fragmentFactories[position]
        // Each call builds a new fragment, and FragmentStateAdapter keeps the state of pages it
        // has shown.
        val fragment = fragmentFactory?.invoke()
        // A position with no factory throws here.
        return fragment ?: throw IndexOutOfBoundsException()
    }
}
