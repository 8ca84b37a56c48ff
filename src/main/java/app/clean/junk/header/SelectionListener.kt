/*
 * Toggles the visible flag of the item at the clicked position in host.items. It passes the new
 * state and the item to onItemChecked, then redraws the header list.
 */
package app.clean.junk.header

import android.view.View
import dialog.options.Profile
import app.ui.base.BaseRecyclerAdapter

class SelectionListener(val host: JunkSectionView) : BaseRecyclerAdapter.OnItemClickListener<Profile> {
    override fun onItemClick(view: View, position: Int, data: Profile) {
        host.items[position].visible = !(host.items[position].visible)
        host.onItemChecked.invoke(host.items[position].visible, host.items[position])
        host.headerModel.notifyDataSetChanged()
    }
}
