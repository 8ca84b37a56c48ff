/*
 * Expands or collapses a group's children in the fragment's display list, then redraws the
 * adapter.
 */
package app.cleanup.sort

import dialog.options.ItemGroup

class ItemToggleAction(
    private val fragment: MediaCleanFragment,
) : (Boolean, ItemGroup, Int) -> Unit {
    override fun invoke(selected: Boolean, item: ItemGroup, position: Int) {
        if (selected) {
            // Children are inserted just after the group row, at position + 1.
            fragment.displayItems.addAll(position + 1, item.items)
        } else {
            fragment.displayItems.removeAll(item.items)
        }
        fragment.adapter.setData(fragment.displayItems)
        fragment.adapter.notifyDataSetChanged()
    }
}
