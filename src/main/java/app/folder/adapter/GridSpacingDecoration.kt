package app.folder.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Even gaps of [spacing] px between the cells of a grid, and around it when [includeEdge]. */
class GridSpacingDecoration(private val spacing: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager as? GridLayoutManager ?: return
        val params = view.layoutParams as GridLayoutManager.LayoutParams
        val spanCount = manager.spanCount
        val column = params.spanIndex
        val firstRow = manager.spanSizeLookup.getSpanGroupIndex(parent.getChildAdapterPosition(view), spanCount) == 0
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + params.spanSize) * spacing / spanCount
            if (firstRow) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + params.spanSize) * spacing / spanCount
            if (!firstRow) outRect.top = spacing
        }
    }
}
