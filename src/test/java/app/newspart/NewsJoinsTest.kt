package app.newspart

import android.app.DownloadManager
import android.content.Context
import android.database.sqlite.SQLiteException
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import app.cache.size.StorageScanner
import app.feature.lockscreen.module.res.R
import app.junk.clean.AppGrouper
import app.launch2.LaunchBuilder
import app.lockscreen.dialog.LockScreenFragment
import app.phrase.model.impl.PhraseImpl
import app.search.history.SearchHistory
import app.start.startWorkManager
import app.ui.webpage.NewsFragment
import app.web2.WebDownloadListener
import com.alibaba.android.arouter.exception.HandlerException
import com.mc.cpyr.module_phrase.db.PhraseDatabase
import io.reactivex.rxjava3.functions.Consumer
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
import org.robolectric.shadows.ShadowLooper
import permission.PermissionFragment
import shell.ui.host.HostActivity

/** The news part's pieces that the app joins at start or that stop at a hidden name. */
@RunWith(RobolectricTestRunner::class)
class NewsJoinsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = startWorkManager()

    /** App start makes the hot-news widget's pinner the permission host: the lock screen shows its news page. */
    @Test
    fun lockScreenShowsTheHotNewsPageOfTheWidgetPinner() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = LockScreenFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ShadowLooper.idleMainLooper()
        val news = page.childFragmentManager.findFragmentById(R.id.container)
        assertTrue(news is NewsFragment)
        // no widget is on the home screen yet
        assertFalse(PermissionFragment.instance.isPermanentlyDenied)
    }

    /** Each launch of the page host carries a new search id; the host's intent counts once, a repeat is refused. */
    @Test
    fun launchedHostIntentIsRecordedOnce() {
        LaunchBuilder(app, Fragment()).launch()
        LaunchBuilder(app, Fragment()).launch()
        val first = shadowOf(app).nextStartedActivity
        val second = shadowOf(app).nextStartedActivity
        assertEquals(HostActivity::class.java.name, first.component!!.className)
        val id = SearchHistory.recordSearch(first)
        assertTrue(id.isNotEmpty())
        assertEquals("", SearchHistory.recordSearch(first))
        assertTrue(SearchHistory.recordSearch(second).let { it.isNotEmpty() && it != id })
        assertEquals("", SearchHistory.recordSearch(android.content.Intent()))
    }

    /**
     * Android 11+ app-cache scan without a granted storage tree (its uri is kept under hidden names) sends no page;
     * a web page's download stops at ARouter's refusal of the downloader's hidden route and enqueues nothing.
     */
    @Test
    fun storageScanWithoutGrantAndWebDownloadStopAtHiddenNames() {
        val pages = ArrayList<Any>()
        StorageScanner().send(AppGrouper.groupByPackage(listOf("com.user.app"), emptyList()), 0, Consumer { pages.add(it) })
        assertEquals(emptyList<Any>(), pages)

        val downloads = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val stop = runCatching {
            WebDownloadListener().onDownloadStart("http://localhost/file.apk", "agent", "", "application/octet-stream", 2048)
        }.exceptionOrNull()
        assertTrue(stop is HandlerException)
        assertEquals(0, shadowOf(downloads).requestCount)
    }

    /**
     * The idiom game's phrase source stops at Room's refusal of the hidden database name; the phrase-index DAO that
     * the database hands out stops at its hidden SQL.
     */
    @Test
    fun phraseSourceAndItsDaoStopAtHiddenNames() {
        assertTrue(runCatching { PhraseImpl().fetchFeed() }.exceptionOrNull() is IllegalArgumentException)
        val db = Room.inMemoryDatabaseBuilder(app, PhraseDatabase::class.java).allowMainThreadQueries().build()
        val stop = runCatching { db.phraseDao().root }.exceptionOrNull()!!
        assertTrue(generateSequence(stop) { it.cause }.any { it is SQLiteException })
        assertTrue(stop.stackTrace.any { it.className == "app.cache.dao.PageDaoImpl" })
    }
}
