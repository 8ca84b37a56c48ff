/*
 * Keeps a TabLayout in step with a ViewPager2: a selected page selects the matching tab and its
 * position is passed to a listener, while scroll progress moves the tab indicator.
 */
package app.cache.disk

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

class TabPageChangeListener(
    private var tabLayout: TabLayout,
    private val pageSelectedListener: o0O000O.o00Oo.o00Oo.oO0Ooo.o0o0O0oo<Int>,
) : ViewPager2.OnPageChangeCallback() {
    /**
     * Tracks the previous and current ViewPager2 scroll states so onPageScrolled can tell a settle
     * that follows a drag from a settle that starts from idle.
     */
    private var previousScrollState: Int = 0
    private var scrollState: Int = 0

    override fun onPageScrollStateChanged(state: Int) {
        previousScrollState = scrollState
        scrollState = state
    }

    override fun onPageSelected(position: Int) {
        val tab = tabLayout.getTabAt(position)
        // getTabAt returns null for a position with no tab, so selection is skipped, but the
        // listener still receives the position.
        tab?.select()
        pageSelectedListener.accept(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Both flags are true unless the pager is settling; while settling, the first is true only
        // after a drag and the second only when not coming from idle.
        val updateSelectionOnScroll =
            scrollState != ViewPager2.SCROLL_STATE_SETTLING || previousScrollState == ViewPager2.SCROLL_STATE_DRAGGING
        val updateSelectionOnScrollStarting =
            scrollState != ViewPager2.SCROLL_STATE_SETTLING || previousScrollState != ViewPager2.SCROLL_STATE_IDLE
        tabLayout.setScrollPosition(
            position, positionOffset,
            updateSelectionOnScroll,
            updateSelectionOnScrollStarting
        )
    }
}
