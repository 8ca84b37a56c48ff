package app.homeheader

import app.start.assertColourStop
import androidx.appcompat.app.AppCompatActivity
import app.base.lib.common.core.transfer.DataTransfer
import app.boost.scenes.onekey.SceneLandingDelegate
import app.core.junk.model.JunkItem
import app.functional.Bucket
import app.functional.MediaEntry
import app.functional.PageItem
import app.functional.Section
import app.home.listener.HomeHeaderFragment
import app.home.listener.ValueObserver
import app.scenes.model.ParcelablePayload
import app.scenes3.ScenesActivity
import app.scenes.permission.ScenesPermissionDialog
import android.os.Looper
import app.core.junk.scan.executor.ScanExecutor
import org.junit.Assert.assertTrue
import app.start.startWorkManager
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The home junk header. Its view stops as it is made: the toolbar's title colour is a hidden colour
 * (`Color.parseColor("")`), so its scan watcher and its click handler are reached by their own classes.
 */
@RunWith(RobolectricTestRunner::class)
class HomeHeaderTest {

    @Before
    fun setUp() {
        startWorkManager()
    }

    /**
     * The header is the home page's child, but the page stops at its scene registration before it adds it (see
     * `SceneRegistrationTest`): the header is added as the page adds it, and stops.
     */
    private fun openHeader(): HomeHeaderFragment {
        val header = HomeHeaderFragment()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertColourStop {
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, header).commitNow()
        }
        return header
    }

    /**
     * The header's view is made (its binding inflated) up to the hidden title colour; a finished scan that found
     * junk is kept, and a tap on the header then hands the junk files on and opens the junk clean scene (10).
     */
    @Test
    fun foundJunkTapOpensJunkCleanScene() {
        ScenesManager.getInstance().register(SceneLandingDelegate())
        val header = openHeader()
        header.binding.toolbarHolder.toolbar

        // a scan that found one page of junk (its result shows on the hidden colour, and stops there)
        val entry = MediaEntry(name = "a.log")
        val found = Bucket(102, Section(offset = 2048L, items = listOf(PageItem(name = "logs", size = 2048L, entries = listOf(entry)))))
        assertColourStop { ValueObserver(header).onChanged(found) }
        assertEquals(HomeHeaderFragment.ALIAS_MEDIUM, header.actionState)
        assertEquals(2048L, header.onlineConfig!!.result!!.totalSize)

        header.clickListener.onClick(header.binding.moreView)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ScenesActivity::class.java.name, started.component!!.className)
        assertEquals(10, started.getParcelableExtra<ParcelablePayload>("scenes_payload")!!.type)
        val handed = DataTransfer.instance.values[""] as List<*>
        assertEquals(listOf(entry), handed.map { (it as JunkItem).entry })
    }

    /** While the scan runs a tap would stop it; a scan that found nothing leaves the header idle. */
    @Test
    fun emptyScanLeavesHeaderIdle() {
        val header = openHeader()
        ValueObserver(header).onChanged(Bucket(100))
        assertEquals(HomeHeaderFragment.ALIAS_HIGH, header.actionState)
        ValueObserver(header).onChanged(Bucket(102, Section(offset = 0L, items = emptyList())))
        assertEquals(HomeHeaderFragment.NO_ACTION, header.actionState)
        assertEquals(android.view.View.VISIBLE, header.binding.contentContainer.visibility)
        assertEquals(android.view.View.GONE, header.binding.emptyContainer.visibility)
    }

    /**
     * A tap on the idle header asks for storage access through the permission request; denied for good (not granted,
     * no rationale to show), its result handler opens the "never ask again" explain dialog and no scan starts.
     */
    @Test
    fun storageDeniedForGoodOpensExplainDialog() {
        val header = openHeader()
        header.clickListener.onClick(header.binding.titleView)
        // the dialog's transaction runs with the page's, whose header stops again at its hidden colour
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        val dialog = header.requireActivity().supportFragmentManager.fragments.filterIsInstance<ScenesPermissionDialog>().single()
        assertTrue(dialog.isAdded)
        assertTrue(dialog.dialog!!.isShowing)
        assertTrue(ScanExecutor.instance.getTaskMap().isEmpty())
    }
}
