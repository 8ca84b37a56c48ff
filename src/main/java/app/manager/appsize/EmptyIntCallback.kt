/*
 * Supplies a check-change handler whose callback ignores each checked item.
 */
package app.manager.appsize

import app.cleanup.appmanager.ui.AppListAdapter

class EmptyIntCallback : AppListAdapter.CheckChangeHandler {
    override fun onItemChecked(i: Int) { // ignored
    }
}
