package app.cleanup.sort

import androidx.viewpager.widget.ViewPager
import app.selection.SelectionRepository

/**
 * Page change of the document clean page: the selection is shared by its three lists, so a new
 * page starts with none (its select-all and the share/remove buttons count only its own entries).
 */
class DocumentPageChangeListener(private val fragment: CleanDocumentFragment) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        SelectionRepository.instance.clear()
    }
}
