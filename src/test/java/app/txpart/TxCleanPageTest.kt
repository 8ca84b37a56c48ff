package app.txpart

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.common.nav.route.store.RouterHolder
import app.container.FragmentContainerActivity
import app.functional.Bucket
import app.functional.MediaEntry
import app.functional.PageItem
import app.functional.Section
import app.start.startWorkManager
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TxCleanPageTest {

    @Before
    fun setUp() = startWorkManager()

    private fun plant(name: String, size: Int): File {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "wechat").apply { mkdirs() }
        return File(dir, name).apply { writeBytes(ByteArray(size)) }
    }

    private fun RecyclerView.laidOut(): RecyclerView {
        shadowOf(Looper.getMainLooper()).idle()
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return this
    }

    /**
     * The WeChat page (mode 2): without the app it shows its recommendations; a scan result is grouped by kind with
     * the selected size; unchecking a group takes it off; clean hands the checked files to the WeChat cache clean
     * scene, whose end deletes them, and the page shows the small rest as clean.
     */
    @Test
    fun weChatPageGroupsTheScanAndCleansTheCheckedGroup() {
        val cache = plant("cache.dat", 700_000)
        val apk = plant("old.apk", 500_000)
        // the mode's argument key and the app's package name are hidden (""), so the page finds no WeChat
        val fragment = TxCleanFragment().apply { arguments = Bundle().apply { putInt("", 2) } }
        RouterHolder.instance = RouterHolder(mapOf("Contain:Fragment" to fragment))
        Robolectric.buildActivity(FragmentContainerActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, fragment.binding.recommendLayout.visibility)
        assertEquals(View.GONE, fragment.binding.contentLayout.visibility)

        // the scan engine's end of scan, as ScanExecutor.execute publishes it
        val entries = mutableListOf(
            MediaEntry(type = 1, name = "cache", path = cache.path, offset = cache.length()),
            MediaEntry(type = 4, name = "apk", path = apk.path, offset = apk.length())
        )
        val deleter = fragment.scanner!!
        deleter.pageDataState.value =
            Bucket(102, Section(offset = 1_200_000, items = listOf(PageItem(type = 1, size = 1_200_000, entries = entries))))
        val section = fragment.presenter.binding
        val list = section.list.laidOut()
        assertEquals(View.VISIBLE, section.listLayout.visibility)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("1.1MB", section.selectedSizeText.text.toString())

        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(app.cleanup.res.R.id.box)!!.performClick()
        list.laidOut()
        assertEquals("683.6KB", section.selectedSizeText.text.toString())

        section.actionText.performClick()
        assertEquals(listOf(cache.path), fragment.items.map { it.path })
        // the scene ends by calling back its page (WechatCacheCleanScenes.showLanding)
        ScenesManager.getInstance().getSceneInstance(100)!!.getSceneInfo().items!!.invoke()
        var tries = 0
        while (deleter.pageDataState.value?.weight != 105 && tries++ < 100) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertFalse(cache.exists())
        assertTrue(apk.exists())
        assertEquals(105, deleter.pageDataState.value?.weight)
        assertEquals(View.VISIBLE, section.perfectView.visibility)
    }
}
