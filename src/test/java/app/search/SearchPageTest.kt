package app.search

import android.os.Looper
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import app.base.common.nav.route.store.RouterHolder
import app.base.core.lib.data.result.ListResult
import app.hotwords.api.HotwordsApi
import app.net.HttpClientFactory
import app.quavilor.search.SearchActivity
import app.search.model.SearchCoroutine
import app.search.model.SearchQuery
import app.search.model.SearchViewModel
import app.start.startWorkManager
import com.vellafen.module.quavilor.ui.search.SearchResultFragment
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search page: its hot words come from the hot-words server, a searched word opens its result page. */
@RunWith(RobolectricTestRunner::class)
class SearchPageTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        startWorkManager()
        server.start()
        HotwordsApi.host = server.url("/").toString()
        // the API's endpoint is a fixed address: its own builder hook points it at the local server
        HttpClientFactory.retrofitHook = HttpClientFactory.RetrofitHook { _, builder ->
            builder.client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().url(server.url(chain.request().url.encodedPath)).build())
            }.build())
        }
    }

    @After
    fun tearDown() {
        HttpClientFactory.retrofitHook = null
        server.shutdown()
    }

    /**
     * The page loads the hot words from the server (shown first: the top word; none is an empty list); a searched word
     * opens its web page, where web links load.
     */
    @Test
    fun hotWordsShowAndASearchOpensItsResultPage() {
        // with no hot words from the server (and none cached) the words are an empty success, not an error
        server.enqueue(MockResponse().setBody("""{"success":1,"result":{"topwords":[]}}"""))
        val empty = SearchViewModel()
        runBlocking { SearchCoroutine(empty) }
        assertEquals(ListResult.Success(emptyList<SearchQuery>()), empty.hotwordsSource.value)

        server.enqueue(MockResponse().setBody("""{"success":1,"result":{"topwords":[{"keyword":"rain","searches":120},{"keyword":"snow","searches":80}]}}"""))
        RouterHolder.instance = RouterHolder(mapOf("Contain:Fragment" to SearchResultFragment()))
        val page = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val model = ViewModelProvider(page)[SearchViewModel::class.java]
        var shown: ListResult<SearchQuery>? = null
        model.hotwords.observeForever { shown = it }

        runBlocking { SearchCoroutine(model) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("rain", "snow"), model.hotwordsSource.value!!.data!!.map { it.text })
        assertEquals("rain", shown!!.data!!.text)

        val first = page.supportFragmentManager.findFragmentById(android.R.id.content)
        model.showSearchResult("snow", page)
        shadowOf(Looper.getMainLooper()).idle()

        val result = page.supportFragmentManager.findFragmentById(android.R.id.content) as SearchResultFragment
        assertNotSame(first, result)
        // the search address's prefix is a hidden string (""): the page loads the word itself
        val webView = result.requireView().findViewById<WebView>(cn.wvandroidutq.hdyctsalloy.R.id.webView)!!
        assertEquals("snow", shadowOf(webView).lastLoadedUrl)
        // a web link tapped in the result page loads in it; another scheme is taken away from the page
        @Suppress("DEPRECATION")
        assertFalse(webView.webViewClient.shouldOverrideUrlLoading(webView, "https://localhost/next"))
        @Suppress("DEPRECATION")
        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, "market://details"))
    }
}
