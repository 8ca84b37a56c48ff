package app.adscore

import android.os.Looper
import androidx.core.content.FileProvider
import org.robolectric.RuntimeEnvironment
import java.io.File
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import ad.sdk.config.SdkConfig
import ads.config.helper.loadConfigLambda
import app.ad.dialog.AdLauncher
import app.ad.navigation.AdStatusLogger
import app.cache.disk.DetailItem
import app.cache.disk.HostParams
import app.cache.disk.NewsItem
import app.cache.disk.PageEmitter
import app.cache.disk.ScreenConfig
import com.alibaba.android.arouter.exception.HandlerException
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertThrows
import org.robolectric.shadows.ShadowLog
import ads.splash.SplashAdController
import ads.view.template.button.CardButtonImageAdView
import adsdk.platform.core.config.holder.ConfigHolder
import app.ad.callback.AdLoader
import app.ad.dialog.AdDialogFragment
import app.ad.model.AdViewInfo
import app.functional.PairConsumer
import app.core.ads.splash.config.store.ConfigStore
import app.functional.TaggedValue
import app.proxy.cache.AppProxy
import app.start.startWorkManager
import cn.wvandroidutq.hdyctsalloy.R
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.AdInitializer
import com.vimedia.core.kinetic.config.ADConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdDialogFacadeTest {

    @Before
    fun setUp() = startWorkManager()

    @After
    fun tearDown() {
        SplashAdController.instance.value = null
        ConfigHolder.get().adConfig = ADConfig()
        ConfigStore.getInstance().config.set(TaggedValue(0))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Installs the app's ad pipeline with [slots] configured as native ad positions, loaded as the app's start does. */
    private fun installPipeline(vararg slots: String) {
        AdInitializer().init()
        ConfigHolder.get().adConfig = ADConfig().apply {
            positions = slots.map { ADConfig.Position(it, "native", it + "_position") }
        }
        runBlocking { loadConfigLambda() }
        idle()
    }

    /**
     * AdLoader.showAd opens the full-screen ad dialog over the caller's fragments, the ad of the slot fills it and its
     * states reach the caller's lambda; when the dialog is dismissed before the ad closes, the caller gets ERROR.
     */
    @Test
    fun showAdOpensDialogWithTheSlotsAd() {
        installPipeline("dialog_slot")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        idle()
        assertFalse(AppProxy.isReadyToStart())

        val states = mutableListOf<AdStatus>()
        AdLoader.showAd("dialog_slot", activity.supportFragmentManager) { states.add(it) }
        idle()

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AdDialogFragment>().single()
        assertTrue(dialog.dialog!!.isShowing)
        val container = dialog.requireView().findViewById<ViewGroup>(R.id.ad_container)!!
        assertEquals(1, container.childCount)
        assertEquals(listOf(AdStatus.LOAD_SUCCESS, AdStatus.LOAD_END), states)

        dialog.dismiss()
        idle()
        assertEquals(AdStatus.ERROR, states.last())
    }

    /** The ad dialog that the system recreates (as on rotation) comes back with its slot's ad. */
    @Test
    fun recreatedAdDialogKeepsItsSlot() {
        installPipeline("dialog_slot")
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        AdLoader.showAd("dialog_slot", controller.get().supportFragmentManager) { }
        idle()
        controller.recreate()
        idle()
        val dialog = controller.get().supportFragmentManager.fragments.filterIsInstance<AdDialogFragment>().single()
        assertEquals(1, dialog.requireView().findViewById<ViewGroup>(R.id.ad_container)!!.childCount)
    }

    /**
     * News item click, then ad: the click handler a news channel page gets (built as the tab pager builds it) asks
     * ARouter for the item's page under its hidden route path, which ARouter refuses (empty path). The ad step after
     * that page, by its own launcher with the navigator's status logger, draws the slot's ad over the activity and
     * logs its states.
     */
    @Test
    fun newsItemClickStopsAtTheHiddenRouteAndTheAdStepShowsTheAd() {
        installPipeline("news_slot")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val params = HostParams(activity, "7", SdkConfig().apply { sdkType = "news" }, true)
        val page = Observable.create(PageEmitter<ScreenConfig>(params)).blockingFirst()
        val item = DetailItem("news", NewsItem().apply { title = "First"; url = "http://news/First" })
        assertThrows(HandlerException::class.java) { page.listener.onClick(item, View(activity)) }
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())

        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val before = content.childCount
        ShadowLog.clear()
        AdLauncher.launchAdByKey(activity, "news_slot", true, AdStatusLogger)
        idle()
        assertEquals(before + 1, content.childCount)
        val logged = ShadowLog.getLogs().filter { it.type == android.util.Log.ERROR }.map { it.msg.trim() }
        assertTrue(logged.toString(), logged.containsAll(listOf("LOAD_SUCCESS", "LOAD_END")))
    }

    /** A slot that the ad configuration lacks reports ERROR and the dialog goes at once. */
    @Test
    fun showAdOfUnknownSlotReportsErrorAndCloses() {
        installPipeline("dialog_slot")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val states = mutableListOf<AdStatus>()
        AdLoader.showAd("other_slot", activity.supportFragmentManager) { states.add(it) }
        idle()

        assertEquals(listOf(AdStatus.ERROR), states)
        assertTrue(activity.supportFragmentManager.fragments.none { it is AdDialogFragment })
    }

    /** AdLoader.showNativeAd draws the slot's ad into the caller's container. */
    @Test
    fun showNativeAdFillsContainerWithTemplate() {
        installPipeline("card_slot")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)

        val states = mutableListOf<AdStatus>()
        AdLoader.showNativeAd("card_slot", container, activity, CardButtonImageAdView()) { states.add(it) }
        idle()

        assertEquals(listOf(AdStatus.LOAD_SUCCESS, AdStatus.LOAD_END), states)
        assertEquals(1, container.childCount)
    }

    /** With no ad implementation installed the facade reports ERROR and draws nothing. */
    @Test
    fun facadeWithoutImplementationReportsError() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        val states = mutableListOf<AdStatus>()
        AdLoader.showNativeAd("card_slot", container, activity) { states.add(it) }
        idle()
        assertEquals(listOf(AdStatus.ERROR), states)
        assertEquals(0, container.childCount)
    }

    /**
     * Native ad template, as the ad view builder draws a self-rendered ad with the caller's template: title, call to
     * action and media fill the template; once the container is attached the ad gets the clickable views; a click on
     * the card goes to the ad.
     */
    @Test
    fun templateFillsTheAdAndHandsClicksToIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        val media = View(activity)
        val info = AdViewInfo(1, "Ad title", "Ad body", media, 1, null, "Install", "", null)
        val clicks = mutableListOf<View>()
        info.clickListener = View.OnClickListener { clicks.add(it) }
        var registered: List<View>? = null
        info.viewMap = PairConsumer<ViewGroup, List<View>> { _, views -> registered = views }

        val template = CardButtonImageAdView()
        val view = template.createView(activity, container, info)
        assertEquals("Ad title", template.binding.titleText.text.toString())
        assertEquals("Install", template.binding.ctaButton.text.toString())
        assertSame(media, template.binding.mediaContainer.getChildAt(0))
        assertNull(registered)

        container.addView(view)
        activity.setContentView(container)
        idle()
        assertEquals(
            listOf(template.binding.mediaContainer, template.binding.titleText, template.binding.ctaButton, template.binding.iconImage),
            registered
        )
        template.binding.clickArea.performClick()
        assertEquals(listOf<View>(template.binding.clickArea), clicks)
    }

    /** The ads file provider (declared in the manifest) hands out a content URI for an ad file and answers for it. */
    @Test
    fun adsFileProviderServesAdFiles() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "ad.apk").apply { writeText("ad file") }
        val uri = FileProvider.getUriForFile(context, "cn.wvandroidutq.hdyctsalloy.adsfileprovider", file)
        assertEquals("content", uri.scheme)
        context.contentResolver.query(uri, null, null, null, null)!!.use { cursor ->
            assertTrue(cursor.moveToFirst())
            assertEquals("ad.apk", cursor.getString(cursor.getColumnIndexOrThrow(android.provider.OpenableColumns.DISPLAY_NAME)))
            assertEquals(7L, cursor.getLong(cursor.getColumnIndexOrThrow(android.provider.OpenableColumns.SIZE)))
        }
    }
}
