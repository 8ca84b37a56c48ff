package androidx.appcompat.widget.refresh

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh layout that also asks for more when its list is scrolled to the end.
 */
class XSwipeRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private var loadListener: OnLoadListener? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0 && !isRefreshing && !recyclerView.canScrollVertically(1)) {
                loadListener?.onLoad()
            }
        }
    }

    fun setOnLoadListener(listener: OnLoadListener?) {
        loadListener = listener
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is RecyclerView) {
                child.removeOnScrollListener(scrollListener)
                child.addOnScrollListener(scrollListener)
            }
        }
    }

    fun interface OnLoadListener {
        fun onLoad()
    }
}
