package app.changebg

import android.graphics.Typeface
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.data.model.ImageItem
import app.data.model.ImageList
import app.magic.observer.MagicTabFragment
import app.start.startWorkManager
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MagicCameraTabsTest {

    @Before
    fun setUp() = startWorkManager()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun titleOf(fragment: MagicCameraFragment, index: Int) =
        fragment.binding.tabLayout.getTabAt(index)!!.customView!!.tag as TextView

    /**
     * The magic-camera page (its own class: no route names it) makes one tab and template page per type of the
     * template list (whose server's base URL is hidden: the list is handed to the page's view model as the server
     * would send it); the first tab is marked, a tap on another tab marks that one and switches the pager.
     * Each template page stops as it opens: its two argument names are hidden and the same (""), so the page's index
     * overwrites its type and the page's `key!!` throws.
     */
    @Test
    fun tabsFollowTheTemplateTypesAndSwitch() {
        val failures = mutableListOf<Throwable>()
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures.add(e) }
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = MagicCameraFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            fragment.viewModel.bgData.value = ImageList(
                listOf(
                    ImageItem("1", "2", "Old", "Age", "/age.png", "/age_m.png", "10", "1"),
                    ImageItem("2", "1", "Kid", "Child", "/kid.png", "/kid_m.png", "20", "2")
                )
            )
            val pageStops = mutableListOf<Throwable>()
            repeat(3) {
                try {
                    idle()
                } catch (e: NullPointerException) {
                    pageStops.add(e)
                }
            }
            assertTrue(pageStops.isNotEmpty())

            val tabs = fragment.binding.tabLayout
            assertEquals(2, tabs.tabCount)
            assertEquals("Child", titleOf(fragment, 0).text.toString())
            assertEquals("Age", titleOf(fragment, 1).text.toString())
            assertEquals(2, fragment.items.count { it is MagicTabFragment })
            assertEquals(Typeface.BOLD, titleOf(fragment, 0).typeface?.style ?: 0)

            tabs.getTabAt(1)!!.select()
            assertEquals(1, fragment.selectedIndex)
            assertEquals(1, fragment.binding.viewPager.currentItem)
            assertTrue(titleOf(fragment, 1).isSelected)
            assertEquals(false, titleOf(fragment, 0).isSelected)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
    }
}
