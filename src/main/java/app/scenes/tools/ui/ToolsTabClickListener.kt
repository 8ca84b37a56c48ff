package app.scenes.tools.ui

import android.view.View
import app.cleanup.tools.model.ToolItem
import app.recycler.adapter.DocumentAdapter
import app.ui.base.BaseRecyclerAdapter
import com.vellafen.sceneslib.ui.scenes.model.tools.ToolsTabFragment

/** A tap on a tools grid row: the page's model runs the tool, then marks the row and redraws it (the torch row's icon follows the torch). */
class ToolsTabClickListener(val fragment: ToolsTabFragment, val adapter: DocumentAdapter) :
    BaseRecyclerAdapter.OnItemClickListener<ToolItem> {
    override fun onItemClick(view: View, position: Int, data: ToolItem) {
        val model = fragment.mModel as ToolsViewModel
        model.onToolClicked(fragment.requireActivity(), data)
        model.toggleItemSwitch(adapter, position, data)
    }
}
