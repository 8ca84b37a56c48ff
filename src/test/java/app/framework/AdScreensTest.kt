package app.framework

import android.view.View
import android.widget.FrameLayout
import app.ad.model.AdViewInfo
import app.ui.swipe.GalleryCard
import app.ad.model.AdStateResult
import app.ad.source.config.AdSlot
import app.api.core.databinding.EsContentAdViewBinding
import app.functional.ValueConsumer
import app.start.startWorkManager
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdScreensTest {

    @Before
    fun setUp() = startWorkManager()

    /** Ad page: with no ad implementation installed the slot can't show; the page hides its cover, closes and reports ERROR for the slot. */
    @Test
    fun adPageClosesAndReportsWhenTheAdCannotShow() {
        val app = RuntimeEnvironment.getApplication()
        val reported = mutableListOf<AdStateResult<AdSlot>>()
        val request = AdActivity.AdRequest("unlock_slot")
        AdActivity.startActivity(app, request, ValueConsumer { reported.add(it) })
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AdActivity::class.java.name, intent.component?.className)

        val controller = Robolectric.buildActivity(AdActivity::class.java, intent).setup()
        val page = controller.get()
        assertTrue(page.isFinishing)
        assertTrue(request.cancelled)
        assertEquals(View.GONE, (page.binding as EsContentAdViewBinding).coverView.visibility)

        controller.pause().stop().destroy()
        assertEquals(1, reported.size)
        assertEquals(AdStatus.ERROR, reported[0].status)
        assertEquals("unlock_slot", reported[0].value.slotId)
    }

    /** Native-ad cell: the gallery card shows the ad's title, call to action and media, and hands a click on the card to the ad. */
    @Test
    fun galleryCardRendersTheNativeAd() {
        val app = RuntimeEnvironment.getApplication()
        val media = View(app)
        var clicked = false
        val info = AdViewInfo(1, "Ad title", "body", media, 1, null, "Install", "", null).apply {
            clickListener = View.OnClickListener { clicked = true }
        }
        val card = GalleryCard()
        card.createView(app, FrameLayout(app), info)
        assertEquals("Ad title", card.binding.titleView.text.toString())
        assertEquals("Install", card.binding.ctaView.text.toString())
        assertSame(card.binding.mediaContainer, media.parent)
        card.binding.itemRoot.performClick()
        assertTrue(clicked)
    }
}
