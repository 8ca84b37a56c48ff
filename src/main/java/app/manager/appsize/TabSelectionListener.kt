/*
 * Drives the app-manager activity's tabs. Selecting a tab moves the view pager to that page and
 * resets the view model's loading flags. Reselecting a tab opens the activity's popup with a key
 * chosen by the current fragment's type, then switches the tab item to the pop-down drawable.
 */
package app.manager.appsize

import app.R
import base.codec.TextCodec
import com.google.android.material.tabs.TabLayout
import core.text.StringDecoder
import app.manager.AppManagerActivity

class TabSelectionListener(
    @JvmField val host: AppManagerActivity
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
        val fragment = host.pagerAdapter?.currentFragment

        when (fragment) {
            is AppManagerFragment -> {
                val popup = host.popupWindow
                // The popup is shown only when absent or hidden, so a reselect while it is open
                // just updates the tab item.
                if (popup == null || !popup.isShowing) {
                    host.showPopupWindow(TextCodec.decode(byteArrayOf(), 124))
                }
                host.updateTabItem(R.drawable.app_manager_pop_down, 0)
            }
            is AppSizeFragment -> {
                val popup = host.popupWindow
                if (popup == null || !popup.isShowing) {
                    host.showPopupWindow(StringDecoder.decode(byteArrayOf(), 110))
                }
                host.updateTabItem(R.drawable.app_manager_pop_down, 0)
            }
            is AppListFragment -> {
                val popup = host.popupWindow
                if (popup == null || !popup.isShowing) {
                    host.showPopupWindow(TextCodec.decode(byteArrayOf(), 100))
                }
                host.updateTabItem(R.drawable.app_manager_pop_down, 1)
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val position = tab?.position ?: return
        host.viewPager?.currentItem = position

        val currentSelectedAppList = host.viewModel.loadingFlags.value
        // Flags are cleared first, then page 0 sets flag 3 and page 1 sets flag 5; other positions
        // leave them cleared.
        currentSelectedAppList?.clear()

        when (position) {
            0 -> host.viewModel.updateFlag(3, true)
            1 -> host.viewModel.updateFlag(5, true)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
