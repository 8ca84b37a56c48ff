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

    /** Whether the list can still ask for more ([LoadState.NO_MORE] once the last page came). */
    var loadState: LoadState = LoadState.NORMAL

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0 && !isRefreshing && loadState == LoadState.NORMAL && !recyclerView.canScrollVertically(1)) {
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

    enum class LoadState { NORMAL, NO_MORE }

    fun interface OnLoadListener {
        fun onLoad()
    }
}
