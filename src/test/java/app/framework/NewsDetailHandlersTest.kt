package app.framework

import android.content.Intent
import android.os.Looper
import app.start.startWorkManager
import app.ui.webpage.listener.BrowserClient
import okhttp3.mockwebserver.MockWebServer
import news.detail.NewsDetailActivity
import org.junit.After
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
class NewsDetailHandlersTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        startWorkManager()
        server.start()
    }

    @After
    fun tearDown() = server.shutdown()

    /** The article page loads its url; the web handlers show progress and title, retry, reload the current url and close. */
    @Test
    fun articlePageHandlersActOnTheWebView() {
        val articleUrl = server.url("/article").toString()
        // The extra keys are hidden strings (""), as NewsDetailActivity.startActivity puts them.
        val intent = Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity::class.java)
            .putExtra("", articleUrl)
        val controller = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup()
        val activity = controller.get()
        val binding = activity.binding
        val web = shadowOf(binding.webView)
        assertEquals(articleUrl, web.lastLoadedUrl)

        // progress and title reach the page through the chrome client and the view model
        web.webChromeClient.onProgressChanged(binding.webView, 60)
        activity.viewModel.title.value = "Headline"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(60, binding.progressBar.progress)
        assertEquals("Headline", binding.titleText.text.toString())

        // retry reloads; the error view loads the page the user navigated to last
        binding.refreshButton.performClick()
        assertEquals(1, web.reloadInvocations)
        val nextUrl = server.url("/next").toString()
        (web.webViewClient as BrowserClient).shouldOverrideUrlLoading(binding.webView, nextUrl)
        binding.errorLayout.errorContent.performClick()
        assertEquals(nextUrl, web.lastLoadedUrl)

        // back closes the page
        assertFalse(activity.isFinishing)
        binding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
