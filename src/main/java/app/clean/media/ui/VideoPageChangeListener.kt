package app.clean.media.ui

import androidx.viewpager.widget.ViewPager
import app.selection.SelectionRepository
import com.vellafen.module.mediaClean.VideoCleanFragment

/**
 * Page change of the video clean page: the selection is shared by its two lists, so a new page
 * starts with none (its buttons count only its own entries).
 */
class VideoPageChangeListener(private val fragment: VideoCleanFragment) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        SelectionRepository.instance.clear()
    }
}
