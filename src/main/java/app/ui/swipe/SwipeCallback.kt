/*
 * Gives RecyclerView items a card-style swipe through ItemTouchHelper. During the gesture the item
 * follows the finger and tilts and shrinks with its vertical distance, and a swipe counts once the
 * item passes a fifth of its size. After a swipe the transforms are reset, then onClear and then
 * onSwiped run.
 */
package app.ui.swipe

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import androidx.recyclerview.widget.ItemTouchHelper

class SwipeCallback(
    @JvmField val onSwiped: (Int) -> Unit,
    @JvmField val onClear: () -> Unit
) : ItemTouchHelper.Callback() {

    // Swipe up, left or right; no drag
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return 3329
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = 0.2f

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Only vertical distance drives tilt and scale. For example, dY = -240 gives a rotation of
        // 240 / 24 = 10 degrees and a scale of (1000 - 240) / 1000 = 0.76.
        val alpha = abs(dY)
        viewHolder.itemView.translationX = dX
        viewHolder.itemView.translationY = dY
        viewHolder.itemView.rotation = alpha / 24
        // From 500 px on, the scale keeps its last set value and shrinks no further.
        if (alpha < 500) {
            viewHolder.itemView.scaleX = (1000 - alpha) / 1000f
            viewHolder.itemView.scaleY = (1000 - alpha) / 1000f
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Clearing these stops a reused holder from showing the old offset, tilt or scale.
        viewHolder.itemView.apply {
            rotation = 0f
            scaleX= 1f
            scaleY = 1f
            translationX = 0f
            translationY = 0f
        }
        onClear.invoke()
        onSwiped.invoke(viewHolder.adapterPosition)
    }

    override fun interpolateOutOfBoundsScroll(
        recyclerView: RecyclerView,
        viewSize: Int,
        viewSizeOutOfBounds: Int,
        totalSize: Int,
        msSinceStartScroll: Long
    ): Int {
        // Returning zero stops auto-scrolling when an item is dragged past the list's edge.
        return 0
    }
}
