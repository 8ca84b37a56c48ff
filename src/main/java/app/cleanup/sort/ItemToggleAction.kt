package app.cleanup.sort

import dialog.options.ItemGroup

class ItemToggleAction(
    private val parent: ItemAdapterHolder,
) : (Boolean, ItemGroup, Int) -> Unit {
    override fun invoke(selected: Boolean, item: ItemGroup, position: Int) {
        val fragment = parent.fragment
        if (selected) {
            fragment.displayItems.addAll(position + 1, item.items)
        } else {
            fragment.displayItems.removeAll(item.items)
        }
        fragment.adapter.submitList(fragment.displayItems)
        fragment.adapter.notifyDataSetChanged()
    }
}
