package app.ui.swipe

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import oooooOo.oO00o.o0o0O0oo.o0O000O_2

class SwipeCallback(
    @JvmField val onSwiped: (Int) -> Unit,
    @JvmField val onClear: () -> Unit
) : o0O000O_2.oO0Ooo() {

    // Swipe up, left or right; no drag
    override fun o0o00(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return 3329
    }

    override fun ooooO0O0(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun oooOoO0o(viewHolder: RecyclerView.ViewHolder): Float = 0.2f

    override fun oOOO00Oo(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val alpha = abs(dY)
        viewHolder.itemView.translationX = dX
        viewHolder.itemView.translationY = dY
        viewHolder.itemView.rotation = alpha / 24
        if (alpha < 500) {
            viewHolder.itemView.scaleX = (1000 - alpha) / 1000f
            viewHolder.itemView.scaleY = (1000 - alpha) / 1000f
        }
    }

    override fun Oo00oOo(viewHolder: RecyclerView.ViewHolder, position: Int) {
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

    override fun o0oO0oOo(
        recyclerView: RecyclerView,
        viewSize: Int,
        viewSizeOutOfBounds: Int,
        totalSize: Int,
        msSinceStartScroll: Long
    ): Int {
        return 0
    }
}
