package app.manager.appsize

import app.R
import base.codec.TextCodec
import com.google.android.material.tabs.TabLayout
import core.text.StringDecoder
import app.manager.AppManagerActivity

class TabSelectionListener(
    @JvmField val host: AppManagerActivity
) : TabLayout.oO0Ooo {
    override fun o00Oo(tab: TabLayout.oooOoO0o?) {
        val fragment = host.pagerAdapter?.currentFragment

        when (fragment) {
            is AppManagerFragment -> {
                val popup = host.popupWindow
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

    override fun oOoOoOo(tab: TabLayout.oooOoO0o?) {
        val position = tab?.oO0Ooo ?: return
        host.viewPager?.currentItem = position

        val currentSelectedAppList = host.viewModel.sortStates.value
        currentSelectedAppList?.clear()

        when (position) {
            0 -> host.viewModel.setSortState(3, true)
            1 -> host.viewModel.setSortState(5, true)
        }
    }

    override fun o0Ooo000(tab: TabLayout.oooOoO0o?) {
    }
}
