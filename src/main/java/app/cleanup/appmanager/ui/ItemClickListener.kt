/*
 * Passes a row click to the adapter's listener as the row position; it does nothing when no
 * listener is set.
 */
package app.cleanup.appmanager.ui

import android.view.View

class ItemClickListener(
    @JvmField val adapter: AppListAdapter,
    @JvmField val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.listener?.onItemChecked(position)
    }
}
