/*
 * Tracks horizontal drag on the gallery list and keeps a fractional page offset in Ref holders
 * shared with the code that created this listener. When a drag starts, the selected page is
 * recorded and the controller switches to PREVIEW. Scroll deltas are counted only while the
 * controller is in that state.
 */
package app.gallery.ui2

import androidx.recyclerview.widget.RecyclerView
import album.photo.viewer.GalleryController
import kotlin.jvm.internal.Ref

class GalleryScrollListener(
    private val gallery: GalleryController,
    private val scrolledDistance: Ref.IntRef,
    private val pageThreshold: Ref.FloatRef,
    private val fractionOffset: Ref.FloatRef
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recycler: RecyclerView, scrollState: Int) {
        super.onScrollStateChanged(recycler, scrollState)
        // Only the start of a drag changes the page and state; settling and idle changes are
        // ignored.
        if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING){
            gallery.currentPage = gallery.layoutManager.currentSelectedPosition
            gallery.dragState = GalleryController.GalleryDrag.PREVIEW
        }
    }

    override fun onScrolled(recycler: RecyclerView, horizontal: Int, vertical: Int) {
        super.onScrolled(recycler, horizontal, vertical)
        val actionProviderDisabled = gallery.dragState == GalleryController.GalleryDrag.PREVIEW
        if (actionProviderDisabled) {
            // Once the drag passes the threshold, keep only the fractional part of the page offset
            scrolledDistance.element += horizontal
            if (Math.abs(scrolledDistance.element) > pageThreshold.element) {
                fractionOffset.element +=
                    scrolledDistance.element.toFloat() / pageThreshold.element
                // Truncation keeps only the fraction. For example, offset 0.3, distance 120 and
                // threshold 100 give 0.3 + 1.2 = 1.5, which becomes 0.5. toInt truncates toward
                // zero, so -1.5 becomes -0.5 and the sign is kept.
                fractionOffset.element -= fractionOffset.element.toInt()
                scrolledDistance.element = 0
            }
        }
    }
}
