/*
 * Handles a click by logging a view event, then opening app settings through the cached entry for
 * the pager's current fragment type.
 */
package app.manager.appsize

import android.view.View
import app.analytics.EventLogger
import app.common.text.codec.strings.StringDecoder
import app.manager.AppManagerActivity

class TabClickListener(val host: AppManagerActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            EventLogger.logView(StringDecoder.decode(byteArrayOf(), 211))
            // open the settings of the app selected in the current tab's adapter
            val selectedFragment = host.pagerAdapter.currentFragment
            // Keys 1 and 2 belong to AppManagerFragment and AppSizeFragment; any other fragment,
            // null included, uses key 3, and a missing entry does nothing.
            if (selectedFragment is AppManagerFragment) {
                host.viewModel.cachedFlag[1]?.openSelectedAppSettings()
            } else if (selectedFragment is AppSizeFragment) {
                host.viewModel.cachedFlag[2]?.openSelectedAppSettings()
            } else {
                host.viewModel.cachedFlag[3]?.openSelectedAppSettings()
            }
        }
    }
