package app.gallery.ui

import app.common.base.core.util.format.SizeFormatter
import org.lanbetec.preview.PreviewActivity

/**
 * Updates the pager position text and the formatted duration of the current item.
 */
class PageIndicatorUpdater(private val state: PreviewActivity) {
    fun update() {
        if (state.items.isNullOrEmpty()) {
            return
        }

        // Update pager location text indicator "position/totalCount"
        val placeHolderText = StringBuilder()
            .append(state.currentIndex + 1)
            .append('/')
            .append(state.items!!.size)
            .toString()
        PreviewActivity.bindingOf(state).indexText.text = placeHolderText

        // Display formatted duration if available
        val duration = state.items!![state.currentIndex].duration
        if (duration != null) {
            val formattedDuration = SizeFormatter.formatMinutes(duration.toLong()) +
                                     SizeFormatter.formatSeconds(duration.toLong())
            PreviewActivity.bindingOf(state).durationText.text = formattedDuration
        }
    }
}
