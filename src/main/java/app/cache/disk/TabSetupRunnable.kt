/*
 * Creates and installs the fragment's pager adapter, then registers a page callback that reports
 * through TabEventReporter and a tab listener bound to the pager.
 */
package app.cache.disk

import com.google.android.material.tabs.TabLayout

class TabSetupRunnable(val host: NewsFeedTabFragment) : Runnable {
    override fun run() {
        val adapter = host.createAdapter()
        host.binding.viewPager.adapter = adapter
        val tab: TabLayout = host.binding.tabLayout
        host.binding.viewPager.registerOnPageChangeCallback(TabPageChangeListener(tab, TabEventReporter(adapter)))
        tab.addOnTabSelectedListener(ViewPagerTabListener(host.binding.viewPager))
    }
}
