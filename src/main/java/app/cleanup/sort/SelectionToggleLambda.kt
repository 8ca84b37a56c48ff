/*
 * Expands or collapses a group in the fragment's flat display list, then gives the whole list to
 * the adapter and refreshes every row.
 */
package app.cleanup.sort

import dialog.options.ItemGroup
import kotlin.jvm.internal.Lambda

class SelectionToggleLambda constructor(val parent: DocumentSortFragment) : Lambda<Unit>(3), Function3<Boolean, ItemGroup, Int, Unit>
{
	override fun invoke(toggle: Boolean, group: ItemGroup, collapseOffset: Int)
	{
		val owner = parent
		if (toggle)
		{
			// expanded group: insert its items right after the group header
			val size = collapseOffset + 1
			owner.displayItems.addAll(size, group.items)
		}
		else
		{
			// Collapsing removes every element equal to one in group.items wherever it sits, not
			// only those after the header.
			owner.displayItems.removeAll(group.items)
		}
		owner.adapter.setData(owner.displayItems)
		owner.adapter.notifyDataSetChanged()
	}
}
