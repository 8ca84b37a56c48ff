package app.clean.junk.header

import android.view.View
import app.ui.base.BaseRecyclerAdapter
import dialog.options.ElementDescriptor

class CleanupMenuItemListener(val host: JunkSectionView) : BaseRecyclerAdapter.OnItemClickListener<ElementDescriptor> {
    override fun onItemClick(view: View, position: Int, data: ElementDescriptor) {
        host.onSelected.invoke(data)
    }
}
