package app.start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.kits.ui.tab.R
import app.main.MainActivity
import app.screen.lifecycle.ActivityTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.tab.badge.BadgeView

@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    @Before
    fun setUp() = startWorkManager()

    /** Selecting a tab by its item's type selects it in the bar and turns the pager to its page. */
    @Test
    fun selectingTabByTypeTurnsPager() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // the app's activity tracker counts the resumed main screen
        assertTrue(ActivityTracker.instance.hasResumed.value!!)

        val feedTab = main.tabsManager.findTab(300)
        assertNotNull(feedTab)
        assertNotEquals(feedTab!!.position, main.getTabLayout().selectedTabPosition)
        main.tabsManager.selectTab(300)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(feedTab.position, main.getTabLayout().selectedTabPosition)
        assertEquals(feedTab.position, main.getViewPager().currentItem)

        // a tab's badge number set before its view is attached shows once it is
        val badge = BadgeView(main).apply { setBadge(3) }
        (main.window.decorView as ViewGroup).addView(badge)
        val number = badge.findViewById<TextView>(R.id.item_tab_badge_tv)!!
        assertEquals(View.VISIBLE, number.visibility)
        assertEquals("3", number.text.toString())
    }
}
