package app.wallpaper

import android.animation.Animator
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.wallpaper.popup.PageListener
import com.mc.cpyr.module_wallpaper.view.widget.ViewPagerLayoutManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.anim.fly.AnimHelper
import app.anim.fly.RewardFlyHelper
import app.modules.media.wallpaper.R
import app.start.startWorkManager
import app.wallpaper.dialog.WallpaperTipDialog
import app.wallpaper.viewmodel.BitmapState
import android.os.Bundle
import com.app.main.common.model.Wallpaper
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import java.time.Duration
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.card.model.TrackInfo
import app.core.modules.common.base.ShowError
import app.core.modules.wallpaper.databinding.WallpaperFragmentBinding
import app.data.model.ImageInfo
import app.data.model.ImageListData
import com.drakeet.multitype.MultiTypeAdapter
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment
import org.robolectric.RuntimeEnvironment
import app.dialog.tips.WallpaperSettingWithBtnDialog
import com.mc.cpyr.module_wallpaper.view.widget.WallpaperInfoPopupWindow
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import java.io.ByteArrayOutputStream
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WallpaperTest {
    @Before
    fun setUp() = startWorkManager()

    private fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun showSheet(): Pair<FragmentActivity, WallpaperTipDialog> {
        val activity = host()
        ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(BitmapState::class.java)
            .bitmap.value = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        val sheet = WallpaperTipDialog()
        sheet.showDialog(activity.supportFragmentManager, "tip")
        idle()
        return activity to sheet
    }

    /** The set-wallpaper sheet opens over its host; its cancel button closes it. */
    @Test
    fun cancelClosesWithoutWallpaper() {
        val (_, sheet) = showSheet()
        assertTrue(sheet.dialog!!.isShowing)
        sheet.dialog!!.findViewById<View>(R.id.btn_cancel)!!.performClick()
        idle()
        assertFalse(sheet.isAdded)
    }

    /** The sheet's home and lock buttons set the shown image as the home and the lock screen wallpaper. */
    @Test
    @Config(shadows = [WallpaperManagerShadow::class])
    fun setsHomeAndLockWallpaper() {
        val (activity, sheet) = showSheet()
        val image = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(BitmapState::class.java).bitmap.value
        sheet.dialog!!.findViewById<View>(R.id.tv_home_screen)!!.performClick()
        assertSame(image, WallpaperManagerShadow.images[WallpaperManager.FLAG_SYSTEM])
        assertNull(WallpaperManagerShadow.images[WallpaperManager.FLAG_LOCK])
        sheet.dialog!!.findViewById<View>(R.id.tv_lock_screen)!!.performClick()
        assertSame(image, WallpaperManagerShadow.images[WallpaperManager.FLAG_LOCK])
    }

    private fun flyScreen(): Triple<FrameLayout, View, View> {
        val activity = host()
        val container = FrameLayout(activity)
        val from = View(activity)
        val to = View(activity)
        container.addView(from, FrameLayout.LayoutParams(40, 40))
        container.addView(to, FrameLayout.LayoutParams(40, 40))
        activity.setContentView(container)
        return Triple(container, from, to)
    }

    /** One gold coin per reward flies from the start view and is removed when it lands. */
    @Test
    fun coinsFlyAndLand() {
        val (container, from, to) = flyScreen()
        RewardFlyHelper.fly(container, from, to, 3, null)
        assertEquals(5, container.childCount)
        assertTrue((2 until 5).all { container.getChildAt(it) is ImageView })
        idle(3)
        assertEquals(2, container.childCount)
    }

    /** No coins for a reward of 0, and none when a view is missing (with either fly helper). */
    @Test
    fun noCoinsWithoutRewardOrViews() {
        val (container, from, _) = flyScreen()
        RewardFlyHelper.fly(container, from, from, 0, null)
        RewardFlyHelper.fly(container, from, null, 2, null)
        AnimHelper.runFlyAnimation(container, from, null, 2, object : AnimHelper.AnimCallback {
            override fun onAnimationStart(animator: Animator) {}
            override fun update(t: Float) {}
            override fun onAnimationEnd(animator: Animator) {}
        })
        assertEquals(2, container.childCount)
    }

    /** The wallpaper pager reports a page as selected once it has settled alone on the screen, and whether it is the last. */
    @Test
    fun pagerReportsSettledPage() {
        val activity = host()
        val pager = RecyclerView(activity)
        val manager = ViewPagerLayoutManager(activity)
        val selected = mutableListOf<Pair<Int, Boolean>>()
        manager.pageChangeListener = object : PageListener {
            override fun onPageSelected(position: Int, isNextPage: Boolean) {
                selected.add(position to isNextPage)
            }
            override fun onPageReleased() = Unit
            override fun onPageSettled(height: Boolean, position: Int) = Unit
        }
        pager.layoutManager = manager
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(-1, -1) }
            ) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            override fun getItemCount() = 3
        }
        activity.setContentView(pager, ViewGroup.LayoutParams(480, 800))
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 480, 800)
        pager.smoothScrollToPosition(2)
        idle(5)
        assertEquals(2 to true, selected.last())
    }

    /** The detail page, in its host, with the list handed in its arguments (the keys are hidden, so both are ""). */
    private fun showDetail(first: String = "http://localhost/a.png"): Pair<FragmentActivity, WallpaperDetailFragment> {
        val activity = host()
        val page = WallpaperDetailFragment()
        page.arguments = Bundle().apply {
            putParcelableArrayList("", arrayListOf(Wallpaper(first, "", "Lake"), Wallpaper("http://localhost/b.png", "", "Hills")))
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        return activity to page
    }

    /** The detail pager shows the handed wallpapers with the chosen one's title; a tap on a page brings the controls. */
    @Test
    fun detailShowsWallpapers() {
        val (_, page) = showDetail()
        assertEquals(2, page.mView.recyclerView.adapter!!.itemCount)
        assertEquals("Lake", page.mView.tvTitle.text.toString())
        val shown = page.mView.recyclerView.layoutManager!!.findViewByPosition(0)!!
        shown.performClick()
        assertEquals(View.VISIBLE, page.mView.groupControls.visibility)
        assertEquals(View.GONE, page.mView.btnPreview.visibility)
        shown.performClick()
        assertEquals(View.GONE, page.mView.groupControls.visibility)
        assertEquals(View.VISIBLE, page.mView.btnPreview.visibility)
    }

    /** Choosing the shown image opens the set-wallpaper sheet; its home button applies the image. */
    @Test
    @Config(shadows = [WallpaperManagerShadow::class])
    fun detailPreviewAppliesWallpaper() {
        val (activity, page) = showDetail()
        val image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(BitmapState::class.java).bitmap.value = image
        page.mView.btnPreview.performClick()
        idle(1)
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<WallpaperTipDialog>().single()
        sheet.dialog!!.findViewById<View>(R.id.tv_home_screen)!!.performClick()
        assertSame(image, WallpaperManagerShadow.images[WallpaperManager.FLAG_SYSTEM])
    }

    /**
     * When the preview button shows other than the hidden "set" text (both are hidden in the app, so only a test
     * can give it another), a tap opens the reward sheet and downloads the image into the page's [BitmapState].
     * The more button opens the wallpaper's info popup.
     */
    @Test
    fun detailDownloadsImageAndShowsInfo() {
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody(Buffer().write(png.toByteArray())))
        server.start()
        try {
            val (activity, page) = showDetail(server.url("/a.png").toString())
            val state = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(BitmapState::class.java)
            page.mView.btnPreview.setContent("x")
            page.mView.btnPreview.performClick()
            repeat(50) { if (state.bitmap.value == null) { Thread.sleep(100); idle() } }
            assertEquals("/a.png", server.takeRequest().path)
            assertTrue(state.bitmap.value != null)
            assertTrue(page.childFragmentManager.fragments.any { it is WallpaperSettingWithBtnDialog })

            page.mView.ivMore.performClick()
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            assertTrue(popup is WallpaperInfoPopupWindow && popup.isShowing)
        } finally {
            server.shutdown()
        }
    }

    private fun network(transport: Int) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(transport)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** The category page in its host; its own feed fails (the server address is hidden), so it waits for that. */
    private fun showCategories(): WallpaperFragment {
        val page = WallpaperFragment()
        host().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        repeat(50) { if (page.viewModel.uiState.value !is ShowError) { Thread.sleep(100); idle() } }
        idle()
        return page
    }

    private fun image(name: String, type: String, imgSort: String, typeSort: String) =
        ImageInfo(imgSort, typeSort, name, type, "http://localhost/$name.png", "", "image", "5", "2")

    private fun gridNames(page: WallpaperFragment, index: Int): List<String> =
        (page.itemList[index].binding.RecyclerView.adapter as MultiTypeAdapter).items.map { (it as TrackInfo).uri }

    /** On Wi-Fi the page shows a tab per wallpaper type (in type order), each a grid of that type's wallpapers. */
    @Test
    fun categoriesShowEachTypeAndItsWallpapers() {
        network(NetworkCapabilities.TRANSPORT_WIFI)
        val page = showCategories()
        val view = page.binding as WallpaperFragmentBinding
        assertEquals(View.GONE, view.progressBar.visibility)
        assertEquals(View.VISIBLE, view.tabScroll.visibility)
        assertEquals(View.GONE, view.tabContainer.visibility)

        page.viewModel.primaryConfig.value = ImageListData(listOf(
            image("Pines", "Nature", "2", "2"), image("Tower", "City", "1", "1"),
            image("Lake", "Nature", "1", "2"), image("Dunes", "Nature", "3", "2")))
        idle()
        assertEquals(listOf("City", "Nature"), (0 until view.tabLayout.tabCount).map { view.tabLayout.getTabAt(it)!!.text.toString() })
        assertEquals(listOf("Tower"), gridNames(page, 0))

        view.tabLayout.getTabAt(1)!!.select()
        idle(1)
        assertEquals(listOf("Lake", "Pines", "Dunes"), gridNames(page, 1))
    }

    /** Off Wi-Fi the page hides its tabs and offers a reload, which loads again. */
    @Test
    fun categoriesOffWifiOfferReload() {
        network(NetworkCapabilities.TRANSPORT_CELLULAR)
        val page = showCategories()
        val view = page.binding as WallpaperFragmentBinding
        assertEquals(View.VISIBLE, view.tabContainer.visibility)
        assertEquals(View.GONE, view.tabScroll.visibility)
        assertEquals(View.GONE, view.contentContainer.visibility)

        view.actionLayout.actionButton.performClick()
        assertEquals(View.VISIBLE, view.progressBar.visibility)
    }
}
