package app.cpu

import android.database.sqlite.SQLiteException
import android.widget.AutoCompleteTextView
import com.tz.gg.zz.citypicker.ui.CityPickerActivity
import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView
import lib.citypicker.module.picker.core.R
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The city picker opens its page, joins the event bus and opens its city database; its first city query is hidden. */
@RunWith(RobolectricTestRunner::class)
class CityPickerTest {
    private var activity: CityPickerActivity? = null

    @After
    fun tearDown() {
        activity?.let { if (EventBus.getDefault().isRegistered(it)) EventBus.getDefault().unregister(it) }
    }

    @Test
    fun pickerOpensItsPageAndDatabaseUpToTheHiddenCityQuery() {
        val controller = Robolectric.buildActivity(CityPickerActivity::class.java)
        val stop = runCatching { controller.create() }.exceptionOrNull()
        val page = controller.get().also { activity = it }
        // the city query is a hidden string (""): SQLite refuses the empty statement and the page stops there
        assertTrue(stop.toString(), stop is SQLiteException && "not an error" in stop.message.orEmpty())
        assertTrue(page.findViewById<AutoCompleteTextView>(R.id.title_txt_et) === page.searchEdit)
        assertTrue(page.cityRecyclerView is RefreshRecyclerView)
        assertNotNull(page.titleRoot.background)
        assertTrue(EventBus.getDefault().isRegistered(page))
        assertTrue(page.getDatabasePath(page.config.database).exists())
    }
}
