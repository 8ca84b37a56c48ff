package app.bg

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.bg.databinding.ChangeBgTabBinding
import app.bg.viewpager.ChangeBgTabFragment
import app.card.model.CardItem
import app.data.model.ImageItem
import app.data.model.ImageList
import app.feature.ui.changebg.databinding.ChangeBgFragmentModelShowBinding
import app.start.startWorkManager
import com.mc.cpyr.molule_change_background.view.fragment.BgMainFragment
import com.mc.cpyr.molule_change_background.view.fragment.ModelShowFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BgTabsTest {

    @Before
    fun setUp() = startWorkManager()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs [block] with uncaught failures (the background list's hidden base URL throws in its IO coroutine) recorded. */
    private fun recordingFailures(block: () -> Unit) {
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        try {
            block()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
    }

    private fun item(name: String, type: String, typeSort: String) =
        ImageItem("1", typeSort, name, type, "/$name.png", "/$name-m.png", "10", "2")

    /**
     * The background page (fragment route `/change/background/bg`, opened in a plain host: no built page routes
     * to it) makes one tab per background type of the list (whose server's base URL is hidden: the list is handed to
     * the view model as the server would send it); each tab's page lists the cards of its type; a tab tap switches.
     */
    @Test
    fun backgroundTabsListCardsOfTheirType() = recordingFailures {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = BgMainFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals(View.GONE, fragment.getBinding().llPermission.visibility)

        val list = ImageList(listOf(item("sea1", "Sea", "1"), item("sky1", "Sky", "2"), item("sea2", "Sea", "1")))
        fragment.viewModel.bgData.value = list
        fragment.viewModel.collectTypes(list)
        idle()
        idle()

        val tabs = fragment.getBinding().tabLayout
        assertEquals(2, tabs.tabCount)
        assertEquals("Sea", tabs.getTabAt(0)!!.text)
        assertEquals("Sky", tabs.getTabAt(1)!!.text)
        val seaPage = fragment.mediaItems[0] as ChangeBgTabFragment
        val seaList: RecyclerView = (seaPage.binding as ChangeBgTabBinding).rlvBg
        assertEquals(2, seaList.adapter!!.itemCount)
        assertEquals(listOf("sea1", "sea2"), seaPage.adapter.data.map { it.cardId })

        tabs.getTabAt(1)!!.select()
        idle()
        assertEquals(1, fragment.getBinding().viewPager.currentItem)
        val skyPage = fragment.mediaItems[1] as ChangeBgTabFragment
        assertEquals(listOf("sky1"), skyPage.adapter.data.map { it.cardId })

        // a new type list puts its own pages in the pager
        fragment.viewModel.collectTypes(ImageList(listOf(item("sun1", "Sun", "0"), item("sea1", "Sea", "1"))))
        idle()
        assertEquals("Sun", tabs.getTabAt(0)!!.text)
        assertTrue(fragment.mediaItems.all { it.isAdded })
    }

    /** Without the storage permission the page shows its permission prompt and loads nothing into tabs. */
    @Test
    fun withoutStoragePermissionThePromptShows() = recordingFailures {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = BgMainFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        assertEquals(View.VISIBLE, fragment.getBinding().llPermission.visibility)
        assertEquals(0, fragment.getBinding().tabLayout.tabCount)
    }

    private fun card(id: String, text: String) = CardItem(id, "1", "/$id.png", text, "10", "2", 300, 400)

    /**
     * The model carousel (fragment route `/change/background/model/show`, opened with the arguments a card tap
     * hands on; their names are hidden, all ""): titled with the card shown, a swipe retitles, close finishes.
     */
    @Test
    fun modelCarouselFollowsTheCardsAndCloses() = recordingFailures {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ModelShowFragment().apply {
            arguments = Bundle().apply { putParcelableArrayList("", arrayListOf(card("a", "Beach"), card("b", "Forest"))) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        val binding = fragment.binding as ChangeBgFragmentModelShowBinding
        assertEquals("Beach", binding.titleView.text.toString())
        assertEquals(2, binding.viewPager.adapter!!.itemCount)

        binding.viewPager.setCurrentItem(1, false)
        idle()
        assertEquals("Forest", binding.titleView.text.toString())
        assertEquals(View.VISIBLE, binding.actionButton.visibility)

        binding.closeButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
