/*
 * Records a tab title on the RecycledActivity each time a ViewPager page becomes selected, and
 * ignores the scroll callbacks.
 */
package app.gallery.ui

import androidx.viewpager.widget.ViewPager
import app.core.text.codec.internal.StringDecoder
import app.gallery.recycled.RecycledActivity
import support.text.TextDecoder

/**
 * Page change listener that updates the current tab of the RecycledActivity.
 */
class PageSelectionListener(private val pageState: RecycledActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        // Only position 0 gets the first title; every other position, including any later page,
        // shares the second one.
        val tabTitle = if (position == 0) {
            TextDecoder.decode(byteArrayOf(), 114)
        } else {
            StringDecoder.decode(byteArrayOf(), 72)
        }
        pageState.currentTab = tabTitle
    }
}
