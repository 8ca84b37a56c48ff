/*
 * Gives each tab the title at the same index in tabTitles; a position past the end of the list
 * throws.
 */
package app.wallpaper.detail.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabTitleBinder(val tabTitles: List<String>) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = tabTitles[position]
    }
}
