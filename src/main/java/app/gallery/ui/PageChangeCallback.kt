package app.gallery.ui

import androidx.viewpager2.widget.ViewPager2
import org.lanbetec.preview.PreviewActivity

/** The shown page becomes the preview's current item; the index and duration follow it. */
class PageChangeCallback(private val activity: PreviewActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.currentIndex = position
        PageIndicatorUpdater(activity).update()
    }
}
