package app.framework

import android.os.Looper
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import app.start.startWorkManager
import app.R
import app.ui.base.LazyFragment
import androidx.recyclerview.widget.RecyclerView
import scenes.task.ui.TaskFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UiBaseTest {

    @Before
    fun setUp() = startWorkManager()

    /**
     * A lazy page (the scene task list, `TaskFragment`) sets up its view once, when first shown (not while added
     * hidden); its loading dialog keeps the first back press.
     */
    @Test
    fun lazyPageLoadsOnceWhenFirstShown() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = TaskFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).hide(page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertNull(list.layoutManager)

        activity.supportFragmentManager.beginTransaction().show(page).commitNow()
        val manager = list.layoutManager
        assertNotNull(manager)
        activity.supportFragmentManager.beginTransaction().hide(page).commitNow()
        activity.supportFragmentManager.beginTransaction().show(page).commitNow()
        assertSame(manager, list.layoutManager)

        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        assertTrue(LazyFragment.LoadingBackKeyListener.onKey(null, KeyEvent.KEYCODE_BACK, back))
        assertFalse(LazyFragment.LoadingBackKeyListener.onKey(null, KeyEvent.KEYCODE_BACK, KeyEvent.changeTimeRepeat(back, 0L, 1)))
    }
}
