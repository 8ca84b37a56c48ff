/*
 * A check-change handler that ignores every item check event.
 */
package app.manager.appsize

import app.cleanup.appmanager.ui.AppListAdapter

class NoOpPageChangeListener : AppListAdapter.CheckChangeHandler {
    override fun onItemChecked(position: Int) {
    }
}
