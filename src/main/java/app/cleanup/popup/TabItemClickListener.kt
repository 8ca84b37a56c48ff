/*
 * Handles a tap in the sort popup by storing the tapped name as its title, flagging matching
 * options, calling the item's values, then refreshing and closing the list.
 */
package app.cleanup.popup

import android.view.View
import app.ui.base.BaseRecyclerAdapter
import dialog.options.NamedToggle

class TabItemClickListener(
    @JvmField val owner: SortPopupWindow
) : BaseRecyclerAdapter.OnItemClickListener<NamedToggle> {

    override fun onItemClick(view: View, index: Int, item: NamedToggle) {
        val sortPopup = owner
        sortPopup.title = item.name
        val items = sortPopup.adapter.data
        // Every option whose name equals the tapped one is flagged, so duplicate names are
        // selected together.
        for (option in items) {
            option.flag = sortPopup.title == option.name
        }
        item.values()
        sortPopup.adapter.notifyDataSetChanged()
        sortPopup.dismiss()
    }
}
