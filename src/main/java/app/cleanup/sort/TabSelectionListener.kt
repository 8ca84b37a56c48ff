/*
 * Opens the tab's dropdown popup only when a tab is tapped again; selecting or leaving a tab does
 * nothing.
 */
package app.cleanup.sort

import app.cleanup.popup.TabDropdownView
import com.google.android.material.tabs.TabLayout

class TabSelectionListener : TabLayout.OnTabSelectedListener {
    /**
     * The cast throws if the tab is null or its custom view is not a TabDropdownView.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        (tab?.customView as TabDropdownView).showPopup()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
    }
}
