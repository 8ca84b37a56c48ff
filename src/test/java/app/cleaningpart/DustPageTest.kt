package app.cleaningpart

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.dust.status.DustProgressLambda
import app.dust.status.DustShowProgressLambda
import app.scenes.R
import app.scenes.databinding.AppConfig
import app.start.startWorkManager
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The dust page's handlers on the page's own layout. The page itself stops as it starts on hidden strings
 * (DustHelper's vibrator service name, the tab colours), so its handlers are driven as its helper calls them.
 */
@RunWith(RobolectricTestRunner::class)
class DustPageTest {

    @Before
    fun setUp() = startWorkManager()

    private fun pageViews(): AppConfig {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dust_fragment, null, false)
    }

    /** While the vibration runs, the helper's level callback shows the percentage. */
    @Test
    fun progressShowsPercent() {
        val views = pageViews()
        DustProgressLambda(views).invoke(40)
        assertEquals("40%", views.progressText.text.toString())
    }

    /** On pause the page marks itself running, hides the scan animation. */
    @Test
    fun pauseSwitchesScanToProgress() {
        val views = pageViews()
        val page = DustFragment()
        DustShowProgressLambda(views, page).invoke()
        assertTrue(page.enabled)
        assertEquals(View.GONE, views.scanAnimationView.visibility)
    }
}
