/*
 * CheckChangeHandler whose onItemChecked ignores the position it receives.
 */
package app.manager.appsize

import app.cleanup.appmanager.ui.AppListAdapter.CheckChangeHandler

class NoOpIntListener : CheckChangeHandler {
    override fun onItemChecked(position: Int) {}
}
