/*
 * Staggered-grid decoration that splits a dp gap between side-by-side columns by span-index parity
 * and puts the full gap under each item.
 */
package app.ui.fingerguide

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * spanCount is used as the gap size in dp, not as a column count; item views must carry
 * StaggeredGridLayoutManager params or the cast throws.
 */
class GridSpacingDecoration(var spanCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 获取当前 item 所在列的索引
        val position = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
        // 计算间距，将 spanCount dp 转为像素
        val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spanCount.toFloat(), Resources.getSystem().displayMetrics).toInt()
        // 设置左右间距，奇偶列间距相反
        if (position % 2 == 0) { // 奇数列
            // With spanCount 8 at density 2, spacing is 16px: even spans get 8px on the right and
            // odd spans 8px on the left.
            outRect.left = 0 // 左间距为 0
            outRect.right = spacing / 2
        } else { // 偶数列
            outRect.left = spacing / 2
            outRect.right = 0 // 右间距为 0
        }
        // 设置底部间距
        outRect.bottom = spacing // 底部间距
    }
}
