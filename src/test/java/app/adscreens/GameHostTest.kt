package app.adscreens

import android.os.Looper
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.base.common.nav.route.store.RouterHolder
import app.base.core.lib.data.result.ListResult
import app.framework.addRoute
import app.h5.play.H5PlayService
import app.proxy.cache.EventDispatcher
import app.start.startWorkManager
import app.tallara.TallaRaActivity
import app.start.assertRouteStop
import app.web.WebActivity
import app.web2.WebPageController
import app.web2.WebRouter
import androidx.lifecycle.ViewModelProvider
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import com.tz.gg.pipe.view.loadingstate.SwipeRefreshLoadingStateLayout
import com.tz.gg.pipe.web.WebFragment
import loading.state.listener.OnReloadingListener
import com.tz.gg.pipe.web.WebToolBarFragment
import app.ui.core.widget.drawable.GuideBackgroundDrawable
import cn.wvandroidutq.hdyctsalloy.R
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.launcher.ARouter
import com.libVigame.draw.WbTallaRa
import com.tz.gg.pipe.h5.H5Play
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

@RunWith(RobolectricTestRunner::class)
class GameHostTest {

    @Before
    fun setUp() = startWorkManager()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openHost(): TallaRaActivity {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), TallaRaActivity::class.java)
        return Robolectric.buildActivity(TallaRaActivity::class.java, intent).setup().get()
    }

    /** The H5 play provider (route /h5/play, added by hand) opens the game host, which shows the game's web view. */
    @Test
    fun h5PlayProviderOpensTheGameHost() {
        addRoute("/h5/play", RouteType.PROVIDER, H5PlayService::class.java)
        val provider = ARouter.getInstance().build("/h5/play").navigation() as H5Play
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertTrue(provider.canPlay(caller))
        val started = shadowOf(caller).nextStartedActivity
        assertEquals(TallaRaActivity::class.java.name, started.component?.className)

        val host = Robolectric.buildActivity(TallaRaActivity::class.java, started).setup().get()
        val container = host.findViewById<FrameLayout>(R.id.webViewContainer)
        assertTrue(container!!.getChildAt(0) is WebView)
    }

    /** Ad bridge: an ad the page asks for fails here (no ad SDK) and the failure goes back to the page; no ad is cached. */
    @Test
    fun adRequestedByThePageReportsItsResult() {
        val host = openHost()
        val draw = WbTallaRa(host)
        val bridge = TallaRaActivity.TallaRaCallback(host, draw)
        bridge.o00Oo("reward_slot")
        assertEquals(listOf(Triple("", 1, "reward_slot")), draw.adResults)
        assertFalse(bridge.o0o0O0oo("reward_slot"))
    }

    /** Banner: placed over the web view in a rounded frame at the page's position, then cleared with the frame closed. */
    @Test
    fun bannerIsPlacedOverTheWebViewAndRemoved() {
        val host = openHost()
        val draw = WbTallaRa(host)
        val bridge = TallaRaActivity.TallaRaCallback(host, draw)
        val webView = host.findViewById<FrameLayout>(R.id.webViewContainer)!!.getChildAt(0) as WebView

        bridge.o0Ooo000("banner_slot", 20, 300, 320, 50)
        idle()
        assertEquals(1, webView.childCount)
        val frame = webView.getChildAt(0) as FrameLayout
        assertTrue(frame.background is GuideBackgroundDrawable)
        assertEquals(frame, bridge.container)
        assertEquals("banner_slot", bridge.url)
        assertEquals(listOf(Triple("", 1, "banner_slot")), draw.adResults)

        bridge.o0o00("{}")
        idle()
        assertEquals(null, bridge.container)
        assertEquals(0, frame.childCount)

        bridge.o0Ooo000("banner_slot", 0, 0, 320, 50)
        idle()
        assertEquals(0, webView.childCount)
    }

    /** Page events go to the analytics dispatcher (nameless ones are dropped); close finishes the host. */
    @Test
    fun pageEventsAreForwardedAndCloseFinishes() {
        val host = openHost()
        val bridge = TallaRaActivity.TallaRaCallback(host, WbTallaRa(host))
        val events = mutableListOf<Pair<String, Map<String, Any?>>>()
        val sink = EventDispatcher.EventSink { event, params -> events.add(event to params) }
        EventDispatcher.sinks.add(sink)
        try {
            bridge.oOoOoOo("level_up", mapOf("level" to "3"))
            bridge.oOoOoOo("", mapOf("level" to "4"))
            bridge.oOoOoOo(null, null)
        } finally {
            EventDispatcher.sinks.remove(sink)
        }
        assertEquals(listOf("level_up" to mapOf<String, Any?>("level" to "3")), events)

        bridge.oO0Ooo()
        assertTrue(host.isFinishing)
    }

    /**
     * Web page container `app.web.WebActivity` (route /pipe/page/web): without its page's params (kept under a hidden
     * key) it closes. With them it lays out its toolbar and web containers and stops at its pages' hidden route paths
     * (ARouter refuses ""). The pages those routes name (`/pipe/sense/webToolbar`, `/pipe/sense/web`) are then handed
     * to its own addFragment: the toolbar shows the page's title; the web page loads the url, goes back in its history
     * on back and closes the container when there is none.
     */
    @Test
    fun webActivityShowsTheRoutedPage() {
        RouterHolder.instance = RouterHolder(null)
        assertTrue(Robolectric.buildActivity(WebActivity::class.java).setup().get().isFinishing)

        RouterHolder.instance = RouterHolder(mapOf("" to WebRouter.RouteParams("http://127.0.0.1/help", "Help", "", "Help")))
        val controller = Robolectric.buildActivity(WebActivity::class.java)
        assertRouteStop { controller.create() }
        val host = controller.get()
        val toolbarContainer = host.findViewById<FrameLayout>(R.id.toolbarContainer)!!
        val webContainer = host.findViewById<FrameLayout>(R.id.webContainer)!!
        host.addFragment(WebToolBarFragment(), R.id.toolbarContainer)
        host.addFragment(WebFragment(), R.id.webContainer)
        controller.start().postCreate(null).resume().visible()
        idle()

        val toolbar = toolbarContainer.getChildAt(0) as Toolbar
        assertEquals("Help", toolbar.title)
        val webView = webContainer.findViewById<WebView>(R.id.webView)!!
        assertEquals("http://127.0.0.1/help", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.settings.mixedContentMode)

        shadowOf(webView).setCanGoBack(true)
        host.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(host.isFinishing)

        shadowOf(webView).setCanGoBack(false)
        host.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(host.isFinishing)
    }

    /** A page whose load is pending (failed) shows the reload button, which loads the page's url again. */
    @Test
    fun failedWebPageReloads() {
        RouterHolder.instance = RouterHolder(mapOf("" to WebRouter.RouteParams("http://127.0.0.1/news")))
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, WebFragment()).commitNow()
        val webView = host.findViewById<WebView>(R.id.webView)!!
        val reload = host.findViewById<Button>(R.id.reloadButton)!!
        assertEquals(View.GONE, reload.visibility)

        val controller = ViewModelProvider(host, ViewModelProvider.NewInstanceFactory()).get(WebPageController::class.java)
        controller.pageLoadingState.value = ListResult.Pending("", true)
        assertEquals(View.VISIBLE, reload.visibility)
        webView.loadUrl("about:blank")
        reload.performClick()
        assertEquals("http://127.0.0.1/news", shadowOf(webView).lastLoadedUrl)
    }

    /** The list's loading-state layout: a tap on its error view asks to load again; refreshing takes the view away. */
    @Test
    fun loadingStateLayoutReloadsFromItsErrorView() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val layout = SwipeRefreshLoadingStateLayout(host, null)
        host.setContentView(layout)
        val reloads = mutableListOf<String>()
        layout.onReloadingListener = object : OnReloadingListener {
            override fun onEmptyReloading() { reloads.add("empty") }
            override fun onErrorReloading() { reloads.add("error") }
        }
        layout.addView(layout.errorView.root)
        layout.errorView.root.performClick()
        assertEquals(listOf("error"), reloads)

        layout.isRefreshing = true
        assertEquals(null, layout.errorView.root.parent)
    }
}
