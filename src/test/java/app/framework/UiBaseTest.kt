package app.framework

import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.start.startWorkManager
import app.ui.base.LazyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UiBaseTest {

    class Page : LazyFragment() {
        var loads = 0
        override fun onCreateRootView(inflater: LayoutInflater, container: ViewGroup?): View = FrameLayout(inflater.context)
        override fun initData() { loads++ }
        override fun initView() {}
    }

    @Before
    fun setUp() = startWorkManager()

    /** A lazy page loads once, when first shown (not while added hidden); its loading dialog keeps the first back press. */
    @Test
    fun lazyPageLoadsOnceWhenFirstShown() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = Page()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).hide(page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, page.loads)

        activity.supportFragmentManager.beginTransaction().show(page).commitNow()
        activity.supportFragmentManager.beginTransaction().hide(page).commitNow()
        activity.supportFragmentManager.beginTransaction().show(page).commitNow()
        assertEquals(1, page.loads)

        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        assertTrue(LazyFragment.LoadingBackKeyListener.onKey(null, KeyEvent.KEYCODE_BACK, back))
        assertFalse(LazyFragment.LoadingBackKeyListener.onKey(null, KeyEvent.KEYCODE_BACK, KeyEvent.changeTimeRepeat(back, 0L, 1)))
    }
}
