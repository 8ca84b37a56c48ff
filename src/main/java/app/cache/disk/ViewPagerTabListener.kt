package app.cache.disk

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout

class ViewPagerTabListener(@JvmField var viewPager: ViewPager2) : TabLayout.oO0Ooo {

    override fun oOoOoOo(tab: TabLayout.oooOoO0o?) {
        // 当选中的标签变化时，更新ViewPager的当前页面
        tab?.let {
            viewPager.currentItem = it.oO0Ooo
        }
    }

    override fun o00Oo(tab: TabLayout.oooOoO0o?) {
    }

    override fun o0Ooo000(tab: TabLayout.oooOoO0o?) {
    }
}
