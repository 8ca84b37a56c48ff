/*
 * Accepts adapter check-change callbacks and does nothing with the position.
 */
package app.manager.appsize

import app.cleanup.appmanager.ui.AppListAdapter

class NoOpPageListener : AppListAdapter.CheckChangeHandler {
    override fun onItemChecked(position: Int) {
    }
}
