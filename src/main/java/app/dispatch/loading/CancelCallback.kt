package app.dispatch.loading

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout

/** The load-more callback of a refresh layout: its list reached the end. */
interface CancelCallback : XSwipeRefreshLayout.OnLoadListener {
    fun onCancel()

    override fun onLoad() = onCancel()
}
