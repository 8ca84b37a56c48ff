package app.misc

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.feature.lockscreen.module.res.R
import app.functional.ValueConsumer
import app.lockscreen.dialog.LockScreenFragment
import app.main.MainActivity
import app.databinding.AlbumGuideLayouts
import app.menu.model.MediaRecord
import app.notification.state.NotificationTracker
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.notify.NotifyContentFragment
import app.start.startWorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import permission.PermissionFragment
import permission.PermissionHost

@RunWith(RobolectricTestRunner::class)
class MiscPartTest {

    @Before
    fun setUp() = startWorkManager()

    private fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun showLockScreen(): Pair<FragmentActivity, LockScreenFragment> {
        val activity = host()
        val page = LockScreenFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ShadowLooper.idleMainLooper()
        return activity to page
    }

    /** The lock-screen settings page shows the permission page in its container; close finishes the screen. */
    @Test
    fun lockScreenShowsPermissionPageAndCloses() {
        val permissionPage = Fragment()
        PermissionFragment.instance.value = object : PermissionHost {
            override fun createFragment(requestCode: Int, tag: String): Fragment = permissionPage
            override fun requestPermission(limit: ValueConsumer<Boolean>) = limit.accept(true)
            override val isPermanentlyDenied = false
            override val isGranted = true
        }
        try {
            val (activity, page) = showLockScreen()
            assertSame(page, permissionPage.parentFragment)
            assertEquals(R.id.container, permissionPage.id)
            // The flag that shows the info line comes under a hidden key: absent, so it stays hidden.
            assertEquals(View.GONE, page.requireView().findViewById<TextView>(R.id.info_view)!!.visibility)
            assertFalse(activity.isFinishing)
            page.requireView().findViewById<View>(R.id.close_button)!!.performClick()
            assertTrue(activity.isFinishing)
        } finally {
            PermissionFragment.instance.value = null
        }
    }

    /** Its settings button hands the app's link handler an intent (main screen opens) and closes the screen. */
    @Test
    fun lockScreenSettingsOpensMainScreen() {
        val (activity, page) = showLockScreen()
        page.requireView().findViewById<View>(R.id.settings_button)!!.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /** Held notifications: a row tap picks it, the edit button picks all or none, the clean button takes the picked rows away. */
    @Test
    fun heldNotificationsArePickedAndCleaned() {
        val first = MediaRecord("k1", "First", 1L, "pkg.one", "k1")
        val second = MediaRecord("k2", "Second", 2L, "pkg.two", "k2")
        NotificationTracker.instance.clear()
        NotificationTracker.addNotification(first)
        NotificationTracker.addNotification(second)
        val activity = host()
        val page = NotifyContentFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ShadowLooper.idleMainLooper()
        val views = page.binding as AlbumGuideLayouts
        val list = views.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.childCount)

        list.getChildAt(0).performClick()
        assertEquals(listOf(first), page.adapter.getSelectedItems())
        views.editButton.performClick()
        assertEquals(listOf(first, second), page.adapter.getSelectedItems())
        assertTrue(page.contentModel.editMode)
        views.editButton.performClick()
        assertTrue(page.adapter.getSelectedItems().isEmpty())

        list.getChildAt(1).performClick()
        views.bottomBar.performClick()
        assertEquals(listOf(first), page.adapter.data)
        assertEquals(true, page.contentModel.selectState.value)

        // All picked: the list stays and the clean button goes back to idle.
        views.editButton.performClick()
        views.bottomBar.performClick()
        assertEquals(View.VISIBLE, views.bottomLayout.visibility)
        assertFalse(views.bottomBar.isEnabled)
        NotificationTracker.instance.clear()
    }
}
