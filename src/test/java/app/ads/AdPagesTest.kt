package app.ads

import app.start.assertColourStop
import android.net.Uri
import android.os.Looper
import android.view.Gravity
import android.content.Intent
import app.envelope.EnvelopeTestActivity
import app.scenes.lib.manager.guide.onekey.WechatCacheCleanScenes
import app.scenes.model.ParcelablePayload
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import scenes.anim.ui.ScenesAnimFragment
import org.junit.Assert.assertThrows
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ad.feed.FeedItemClickListener
import app.ad.feed.NewFeedGridAdapter
import app.cache.disk.FeedItem
import app.cache.disk.ListItem
import app.cache.disk.ViewAction
import app.proxy.cache.adapter.PageAdapter
import cn.wvandroidutq.hdyctsalloy.R
import org.junit.Assert.assertSame
import androidx.appcompat.app.AppCompatActivity
import ad.sdk.config.AliasFieldNamingStrategy
import ad.sdk.config.AppSettings
import ad.sdk.config.ItemContainer
import ads.config.helper.loadConfigLambda
import ads.splash.SplashAdController
import adsdk.platform.core.config.holder.ConfigHolder
import app.ads.fragment.AdFragmentStage
import app.ads.fragment.BrowserFragmentFactory
import androidx.fragment.app.Fragment
import app.scenes.loading.ScenesViewModel
import com.tz.gg.pipe.AdsException
import app.config.online.OnlineConfig
import app.config.online.OnlineConfigData
import app.core.ads.splash.config.store.ConfigStore
import app.flow.fragment.PathRequest
import app.functional.TaggedValue
import app.functional.ValueConsumer
import app.launch2.LaunchBuilder
import app.listener.Task
import app.start.startWorkManager
import app.unlock.core.flow.ui.databinding.UnlockBinding
import app.unlock.provider.UnlockFragmentProvider
import app.unlock.route.UnlockFragment
import com.google.gson.GsonBuilder
import com.tz.gg.appproxy.config.bean.FlowPath
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.AdInitializer
import com.vimedia.core.kinetic.config.ADConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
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
class AdPagesTest {

    private val noTask = object : Task { override fun run() {} }
    private val path = PathRequest(FlowPath("home", "1", listOf("unlock")))

    @Before
    fun setUp() = startWorkManager()

    @After
    fun tearDown() {
        SplashAdController.instance.value = null
        ConfigHolder.get().adConfig = ADConfig()
        ConfigStore.getInstance().config.set(TaggedValue(0))
        OnlineConfig.storeConfig(null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Unlock-flow ad page: its flow step launches a bottom pending page; the page shows its slot's ad (again when the
     * system recreates it) and its close button reports CLOSE and closes the screen.
     */
    @Test
    fun unlockPageShowsItsAdAndClosesFromItsButton() {
        val step = UnlockFragmentProvider(path)
        val launch = LaunchBuilder(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(),
            step.createFragment(AppSettings.Route2(), noTask))
        step.bind(launch)
        assertTrue(launch.pending)
        assertEquals(Gravity.BOTTOM, launch.gravity)

        AdInitializer().init()
        ConfigHolder.get().adConfig = ADConfig().apply { positions = listOf(ADConfig.Position("unlock_slot", "native", "p")) }
        runBlocking { loadConfigLambda() }
        idle()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, UnlockFragment.newInstance("unlock_slot", ValueConsumer { })).commitNow()
        // a page the system recreates shows its slot's ad again
        controller.recreate()
        idle()
        val restored = controller.get().supportFragmentManager.fragments.single() as UnlockFragment
        assertEquals(1, (restored.binding as UnlockBinding).adContainer.childCount)

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val states = mutableListOf<AdStatus>()
        val page = UnlockFragment.newInstance("unlock_slot", ValueConsumer { states.add(it) })
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        idle()
        val binding = page.binding as UnlockBinding
        assertEquals(1, binding.adContainer.childCount)

        binding.closeView.performClick()
        assertEquals(AdStatus.CLOSE, states.last())
        assertTrue(host.isFinishing)
    }

    /**
     * Ad landing page: the step picks a task of the online config and opens its link; the link goes to the system
     * (the web schemes are hidden strings, so no link counts as a web page), then the page finishes.
     */
    @Test
    fun browserPageOpensTaskLinkAndFinishes() {
        // the config's short keys are hidden, so the naming strategy keeps the field names
        val gson = GsonBuilder().setFieldNamingStrategy(AliasFieldNamingStrategy()).create()
        val items = gson.fromJson("""{"items":[{"url":"https://localhost/task","taskid":"t1"}]}""", ItemContainer::class.java)
        OnlineConfig.storeConfig(OnlineConfigData(extraConfig = items, params = emptyMap()))

        val step = BrowserFragmentFactory(path)
        val page = step.createFragment(AppSettings.Route2(), noTask)!!
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        idle()

        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Uri.parse("https://localhost/task"), opened.data)
        assertTrue(host.isFinishing)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, (page.requireView() as WebView).settings.mixedContentMode)
    }

    /**
     * News feed rows: a three-picture row shows its item's headline, source and time, draws each picture it has and
     * hides the others; a click on the row goes to the list's listener.
     */
    @Test
    fun feedGridRowShowsItsItemAndOpensOnClick() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val drawn = mutableListOf<View>()
        val picture = object : ViewAction() { override fun onViewClick(view: View) { drawn.add(view) } }
        val item = object : ListItem("n1") {
            override val title: CharSequence = "10:00"
            override val summary: CharSequence = "Daily"
            override val hint: CharSequence = "Headline"
            override val actions: List<ViewAction> = listOf(picture, picture)
        }
        val clicked = mutableListOf<FeedItem>()
        val adapter = PageAdapter()
        adapter.register(ListItem::class.java, NewFeedGridAdapter(object : FeedItemClickListener {
            override fun onItemClick(item: FeedItem, view: View) { clicked.add(item) }
        }))
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        host.setContentView(list)
        list.adapter = adapter
        adapter.setData(listOf(item))
        idle()

        val row = list.getChildAt(0)
        assertEquals("Headline", row.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("Daily", row.findViewById<TextView>(R.id.from)!!.text.toString())
        assertEquals(2, drawn.size)
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.image3)!!.visibility)
        row.performClick()
        assertSame(item, clicked.single())
    }

    /**
     * Red-envelope test screen: it reads its scene and its first step puts the scene's landing into its container,
     * where the landing stops at its hidden colour in initView. The red-envelope scene itself can't be registered (its
     * scene info parses a hidden colour), so a registered scene of the tree stands in for it. The landing's answer
     * (which its stop keeps back) is given by hand to the listener the step handed it (`BooleanResumer`): the step
     * goes on, the scene's ad step answers (its ad key is empty) and the screen sets its finish event.
     */
    @Test
    fun envelopeTestScreenShowsItsSceneLanding() {
        ScenesManager.getInstance().register(WechatCacheCleanScenes(null))
        val intent = Intent(RuntimeEnvironment.getApplication(), EnvelopeTestActivity::class.java)
            .putExtra("", ParcelablePayload(100, emptyList(), "", "", ""))
        val controller = Robolectric.buildActivity(EnvelopeTestActivity::class.java, intent)
        assertColourStop {
            controller.setup()
            idle()
        }

        val screen = controller.get()
        val landing = screen.supportFragmentManager.fragments.single()
        assertTrue(landing is ScenesAnimFragment)
        assertSame(screen.findViewById<View>(R.id.container), landing.view!!.parent)

        (landing as ScenesAnimFragment).visibilityListener!!.accept(true)
        // Lottie's failure to parse the landing's hidden animation name may come on the looper first
        repeat(3) { runCatching { idle() } }
        assertEquals(true, (screen.viewModel as ScenesViewModel).finishEvent.value)
    }

    /** Ad flow step that only launches pending: it has no page to give (nothing keeps one), so it ends with error 63. */
    @Test
    fun adStepLaunchesPendingAndHasNoPage() {
        val step = AdFragmentStage(path)
        val launch = LaunchBuilder(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), Fragment())
        step.bind(launch)
        assertTrue(launch.pending)
        val error = assertThrows(AdsException::class.java) { step.createFragment(AppSettings.Route2(), noTask) }
        assertEquals(63, error.code)
    }
}
