package app.tabs

import androidx.viewpager.widget.ViewPager
import app.ui.tab.item.TabItem
import com.google.android.material.tabs.TabLayout

/**
 * 抽象Tab视图的基本操作，包括刷新布局、更新Tab项等
 */
interface TabsView {
    /**
     * TabLayout 实例
     */
    fun getTabLayout(): TabLayout

    /**
     * ViewPager 实例
     */
    fun getViewPager(): ViewPager

    /**
     * Tab项列表
     */
    fun getTabs(): List<TabItem>?

    /**
     * 刷新Tab布局
     */
    fun refresh()

    /**
     * 更新Tab项
     * @param idx Tab索引
     * @param tabItem Tab项对象
     */
    fun updateTab(idx: Int, tabItem: TabItem?)
}
