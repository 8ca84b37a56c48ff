package app.cleaningpart

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import app.cleanup.AppManagerSpinnerActivity
import app.cleanup.popup.TabDropdownView
import app.scenes.loading.ScenesViewModel
import app.scenes.loading.ViewModelFactory
import app.scenes.model.ActionHandler
import app.scenes.model.ItemGroup
import app.start.startWorkManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import scenes.task.ui.TaskFragment
import dialog.options.NamedToggle
import androidx.test.platform.app.InstrumentationRegistry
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
class CleaningPagesTest {

    @Before
    fun setUp() = startWorkManager()

    /** The spinner screen offers five choices; touching the spinner hides it and gaining focus shows it again. */
    @Test
    fun spinnerActivityOffersFiveChoices() {
        // as on a phone, the screen is in touch mode, where the spinner takes no focus
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val activity = Robolectric.buildActivity(AppManagerSpinnerActivity::class.java).setup().get()
        val spinner = activity.findViewById<Spinner>(app.cleanup.R.id.spinner1)!!
        assertEquals(5, spinner.adapter.count)
        shadowOf(spinner).onTouchListener.onTouch(spinner, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(View.INVISIBLE, spinner.visibility)
        spinner.onFocusChangeListener.onFocusChange(spinner, true)
        assertEquals(View.VISIBLE, spinner.visibility)
    }

    /** The sort dropdown shows its title and options; picking one marks only it, runs its action and closes the popup. */
    @Test
    fun sortDropdownPicksOneOption() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var picked = ""
        val options = listOf(
            NamedToggle("large", true) { picked = "large" },
            NamedToggle("small", false) { picked = "small" },
        )
        val tab = TabDropdownView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(tab) })
        tab.setupWithTabLayout(TabDropdownView.TabGroup("size", options))
        assertEquals("size", tab.title!!.text.toString())

        tab.showPopup()
        val popup = tab.popupWindow!!
        assertTrue(popup.isShowing)
        val list = popup.recyclerView!!
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 400, 800)
        assertEquals(2, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("small", picked)
        assertFalse(options[0].flag)
        assertTrue(options[1].flag)
        assertEquals("small", popup.title)
        assertFalse(popup.isShowing)
    }

    /** A scene's task list shows each step's name, a spinner while it runs and a tick once it is done. */
    @Test
    fun sceneTaskListShowsEachStepsState() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(host)
        activity.supportFragmentManager.beginTransaction().add(host.id, TaskFragment()).commitNow()
        val running = ActionHandler("scan") { true }.apply { state = 2 }
        val done = ActionHandler("clean") { true }.apply { state = 3 }
        val waiting = ActionHandler("boost") { true }
        ViewModelProvider(activity, ViewModelFactory()).get(ScenesViewModel::class.java)
            .sceneItemsLiveData.value = ItemGroup("steps", "", listOf(running, done, waiting))
        shadowOf(Looper.getMainLooper()).idle()

        val list = host.findViewById<RecyclerView>(app.core.scenes.R.id.recycler_view)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 400, 800)
        assertEquals(3, list.adapter!!.itemCount)
        fun row(index: Int, id: Int) = list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(id)!!
        assertEquals("scan", (row(0, app.scenes.R.id.title) as android.widget.TextView).text.toString())
        assertEquals(View.VISIBLE, row(0, app.scenes.R.id.extra).visibility)
        assertEquals(View.GONE, row(0, app.scenes.R.id.icon).visibility)
        assertEquals(View.VISIBLE, row(1, app.scenes.R.id.icon).visibility)
        assertEquals(View.GONE, row(1, app.scenes.R.id.extra).visibility)
        assertEquals(View.GONE, row(2, app.scenes.R.id.icon).visibility)
        assertEquals(View.GONE, row(2, app.scenes.R.id.extra).visibility)
    }
}
