package app.newspart

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.cache.FragmentPermissions
import androidx.lifecycle.ViewModelProvider
import app.base.common.nav.route.store.RouterHolder
import app.base.core.lib.data.result.ListResult
import app.quavilor.search.SearchActivity
import app.start.startWorkManager
import app.web.WebActivity
import app.web2.BaseWebViewClient
import app.web2.WebPageController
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

/** The news part's pages: the web page container and its controller, the search page host, fragment permissions. */
@RunWith(RobolectricTestRunner::class)
class NewsPagesTest {

    @Before
    fun setUp() = startWorkManager()

    private fun webActivity(): WebActivity = Robolectric.buildActivity(WebActivity::class.java).setup().get()

    private fun controller(activity: WebActivity): WebPageController =
        ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(WebPageController::class.java)

    /** Opened with no page to show (no route params stored), the web page container closes. */
    @Test
    fun webPageWithoutParamsCloses() {
        assertTrue(webActivity().isFinishing)
    }

    /** A page's file chooser opens the system picker from the container, which hands the picked file back to the page. */
    @Test
    fun pickedFileReachesThePage() {
        val activity = webActivity()
        val webView = WebView(activity)
        controller(activity).setupWebView(webView, "", null, false)
        var picked: Array<Uri>? = null
        val callback = ValueCallback<Array<Uri>> { picked = it }

        shadowOf(webView).webChromeClient.onShowFileChooser(webView, callback, null)
        val chooser = shadowOf(activity).nextStartedActivityForResult
        val file = Uri.parse("content://media/external/images/1")
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(file))

        assertEquals(listOf(file), picked?.toList())
    }

    /** Progress is reported until the page is loaded; a failed load leaves the page pending, and a retry reloads its url. */
    @Test
    fun failedLoadIsPendingUntilRetried() {
        val activity = webActivity()
        val controller = controller(activity)
        val webView = WebView(activity)
        controller.setupWebView(webView, "", null, false)

        val chrome = shadowOf(webView).webChromeClient
        chrome.onProgressChanged(webView, 40)
        assertEquals(40, (controller.progressState.value as ListResult.Progress).progress)
        chrome.onProgressChanged(webView, 100)
        assertTrue(controller.progressState.value is ListResult.Success)

        val client = shadowOf(webView).webViewClient as BaseWebViewClient
        client.attemptCount = 1 // the load failed
        client.onPageFinished(webView, "http://localhost/news/1")
        assertTrue(controller.pageLoadingState.value is ListResult.Pending)

        controller.setPendingUrl("http://localhost/news/1")
        controller.loadPendingUrl(webView)
        assertEquals(0, client.attemptCount)
        assertEquals("http://localhost/news/1", shadowOf(webView).lastLoadedUrl)
        client.onPageFinished(webView, "http://localhost/news/1")
        assertTrue(controller.pageLoadingState.value is ListResult.Success)
    }

    /** The search page host shows the fragment handed to it on a white page. */
    @Test
    fun searchPageShowsItsContentOnWhite() {
        val content = Fragment()
        RouterHolder.instance = RouterHolder(mapOf("Contain:Fragment" to content))

        val page = Robolectric.buildActivity(SearchActivity::class.java).setup().get()

        assertSame(content, page.supportFragmentManager.findFragmentById(android.R.id.content))
        assertEquals(Color.WHITE, (page.window.decorView.background as ColorDrawable).color)
    }

    /** A fragment's permission request answers whether the screen holds every permission asked for. */
    @Test
    fun fragmentPermissionsAnswerGrantedOrDenied() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "page").commitNow()
        val answers = mutableListOf<Boolean>()

        FragmentPermissions.requestPermissions(fragment, arrayOf(Manifest.permission.CAMERA)) { answers.add(it) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        FragmentPermissions.requestPermissions(fragment, arrayOf(Manifest.permission.CAMERA)) { answers.add(it) }

        assertEquals(listOf(false, true), answers)
    }
}
