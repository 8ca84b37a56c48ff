package common.view.scroll.listener

/** Told a scroll view's new scroll position. */
interface ScrollEventListener {
    fun onScrollChanged(scrollX: Int, scrollY: Int)
}
