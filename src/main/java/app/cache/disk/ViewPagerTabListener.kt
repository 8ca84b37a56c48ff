/*
 * Keeps a ViewPager2 in step with a TabLayout by moving the pager to the selected tab's position.
 * Unselect and reselect events do nothing.
 */
package app.cache.disk

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout

class ViewPagerTabListener(@JvmField var viewPager: ViewPager2) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // 当选中的标签变化时，更新ViewPager的当前页面
        tab?.let {
            viewPager.currentItem = it.position
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
