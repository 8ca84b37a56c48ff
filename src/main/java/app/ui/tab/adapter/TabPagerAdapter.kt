/*
 * Feeds a ViewPager with pages from a list of TabItem objects, showing each item's fragment and
 * title; update replaces the whole list and makes every page rebuild.
 */
package app.ui.tab.adapter

import android.os.Parcelable

import androidx.fragment.app.Fragment

import app.ui.tab.item.TabItem

import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentManager

/**
 * Behavior 1 is FragmentPagerAdapter's resume-only-current mode, so only the visible page's
 * fragment reaches the resumed state.
 */
class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 1) {
    @JvmField
    val items: MutableList<TabItem> = mutableListOf()

    override fun getCount(): Int {
        return items.size
    }

    // a tab whose fragment has not loaded yet shows an empty page until it comes
    override fun getItem(position: Int): Fragment {
        return items[position].fragment ?: Fragment()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return items[position].title
    }

    override fun getItemPosition(item: Any): Int {
        // -2 is POSITION_NONE, so after notifyDataSetChanged every existing page is treated as
        // removed and built again.
        return -2
    }

    /**
     * A null or empty argument leaves the adapter with no tabs.
     */
    fun update(items: List<TabItem>?) {
        this.items.clear()
        if (!items.isNullOrEmpty()) {
            this.items.addAll(items)
        }
        notifyDataSetChanged()
    }

    /**
     * Together with the empty restoreState, no pager state is kept across recreation.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
    }
}
