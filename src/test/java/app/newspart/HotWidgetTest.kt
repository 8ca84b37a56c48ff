package app.newspart

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import app.functional.TaggedValue
import app.hot.search.ui.HotNewsFragment
import app.model.Catalog
import app.news.data.impl.R
import app.news.data.impl.databinding.HotInputBinding
import app.news.widget.hot.worker.HotNewsWorker
import app.news.widget.hot.worker.HotTimeWorker
import app.start.startWorkManager
import app.transition.model.ChannelConfig
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.vellafen.api.manager.worker.ProxyWorker
import com.vellafen.apiimpl.news.appwidget.hot.HotListService
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity
import news.detail.NewsDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import permission.RequestConfig
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.TimeUnit

/** The hot-news widget: its views, its refresh, its workers, its list, the hot-word input and the hot-news page. */
@RunWith(RobolectricTestRunner::class)
class HotWidgetTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        startWorkManager()
        HotWidgetProvider.hotDataRef.set(Catalog())
        RequestConfig.value.pending.value = null
        NativeCPUManager.source = null
    }

    @After
    fun tearDown() {
        NativeCPUManager.source = null
    }

    /** A content item of the stand-in SDK with the given hot word and title. */
    private fun item(hotWord: String, title: String): IBasicCPUData =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IBasicCPUData::class.java)) { _, m, _ ->
            when (m.name) {
                "getHotWord" -> hotWord
                "getTitle" -> title
                "getType" -> "news"
                "isNeedDownloadApp" -> false
                "getScore" -> 0.0
                "registerViewForInteraction", "toString", "hashCode", "equals" -> null
                else -> null
            }
        } as IBasicCPUData

    /** The content SDK's config: a channel whose kind is the CPU feed (its scheme is a hidden string, ""). */
    private fun configureFeed(token: String = "") {
        RequestConfig.value.pending.value = TaggedValue(0, null, ChannelConfig("", "app-sid").also { it.defaultValue = token })
    }

    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs ProxyWorker for [task] as WorkManager would, idling the main thread, where the SDK answers. */
    private fun runProxy(task: Class<*>): ListenableWorker.Result {
        val wm = WorkManagerImpl.getInstance(context)
        val config = wm.configuration
        val params = WorkerParameters(
            UUID.randomUUID(), Data.Builder().putString(ProxyWorker.KEY_TASK, task.name).build(), emptyList(),
            WorkerParameters.RuntimeExtras(), 1, config.executor, wm.workTaskExecutor, config.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor),
            WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor)
        )
        val worker = config.workerFactory.createWorkerWithDefaultFallback(context, ProxyWorker::class.java.name, params)!!
        val future = worker.startWork()
        repeat(500) {
            if (future.isDone) return future.get()
            idleMain()
            Thread.sleep(10)
        }
        return future.get(1, TimeUnit.SECONDS)
    }

    private fun uniqueStates(task: Class<*>): List<WorkInfo.State> =
        WorkManager.getInstance(context).getWorkInfosForUniqueWork(task.name).get(10, TimeUnit.SECONDS).map { it.state }

    /** Whether a run of [task] is booked (waiting, blocked behind the running one, or running). */
    private fun booked(task: Class<*>): Boolean =
        uniqueStates(task).any { it == WorkInfo.State.ENQUEUED || it == WorkInfo.State.BLOCKED || it == WorkInfo.State.RUNNING }

    private fun addWidget(): Int {
        val manager = AppWidgetManager.getInstance(context)
        return shadowOf(manager).createWidget(HotWidgetProvider::class.java, R.layout.news_layout_hot_appwidget)
    }

    private fun widgetView(id: Int): View = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id)

    /** The widget shows the date, weekday and the saved hot word; enabling it books its news and clock workers. */
    @Test
    fun widgetShowsKeywordAndSchedulesWorkers() {
        HotWidgetProvider.setKeyword("weather")
        val id = addWidget()
        val view = widgetView(id)
        assertEquals("weather", view.findViewById<TextView>(R.id.hot_search_tv)!!.text.toString())
        assertTrue(view.findViewById<TextView>(R.id.hot_week_tv)!!.text.startsWith("星期"))

        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED)
            .setComponent(ComponentName(context, HotWidgetProvider::class.java)))
        idleMain()
        assertTrue(booked(HotNewsWorker::class.java))
        assertTrue(booked(HotTimeWorker::class.java))

        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED)
            .setComponent(ComponentName(context, HotWidgetProvider::class.java)))
        idleMain()
        assertFalse(booked(HotNewsWorker::class.java))
    }

    /** The widget's refresh button, with no hot list yet, shows the loading tip and asks for the news at once. */
    @Test
    fun refreshClickMarksLoadingAndRequestsNews() {
        val id = addWidget()
        // the news worker, once it runs, puts a new catalog in place
        val shown = HotWidgetProvider.getHotData()
        widgetView(id).findViewById<View>(R.id.hot_refresh_tv)!!.performClick()
        idleMain()
        assertEquals(1, shown.level)
        assertTrue(booked(HotNewsWorker::class.java))
    }

    /** The news worker loads the hot list (at most 8) into the widget, which shows the first word; the list rows show the words. */
    @Test
    fun newsWorkerFillsWidgetList() {
        configureFeed()
        NativeCPUManager.source = NativeCPUManager.ContentSource { _, _, _, _ -> (1..10).map { item("word$it", "title$it") } }
        val id = addWidget()

        assertEquals(ListenableWorker.Result.success(), runProxy(HotNewsWorker::class.java))
        idleMain()

        val catalog = HotWidgetProvider.getHotData()
        assertEquals(3, catalog.level)
        assertEquals(8, catalog.items!!.size)
        assertEquals("word1", catalog.title)
        assertEquals("word1", widgetView(id).findViewById<TextView>(R.id.hot_search_tv)!!.text.toString())
        // the next run is booked
        assertTrue(booked(HotNewsWorker::class.java))

        val factory = HotListService.HotListFactory(context)
        factory.onCreate()
        val row = factory.getViewAt(1)!!.apply(context, FrameLayout(context))
        assertTrue(row.findViewById<TextView>(R.id.item_hot_text_tv)!!.text.toString().startsWith("2"))
        assertTrue(row.findViewById<TextView>(R.id.item_hot_text_tv)!!.text.toString().endsWith("word2"))
        assertEquals(View.GONE, row.findViewById<View>(R.id.item_hot_keyword_tv)!!.visibility)
    }

    /** With no content channel configured the worker marks the list as failed and the rows show the empty tip. */
    @Test
    fun newsWorkerWithoutChannelLeavesEmptyRows() {
        assertEquals(ListenableWorker.Result.success(), runProxy(HotNewsWorker::class.java))
        idleMain()
        assertEquals(2, HotWidgetProvider.getHotData().level)
        val factory = HotListService.HotListFactory(context)
        factory.onCreate()
        assertEquals(8, factory.count)
        val row = factory.getViewAt(0)!!.apply(context, FrameLayout(context))
        assertEquals(View.GONE, row.findViewById<View>(R.id.item_hot_layout)!!.visibility)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.item_empty_tv)!!.visibility)
    }

    /** A failing content request counts as an error: the next run waits the same 10 minutes. */
    @Test
    fun newsWorkerOnSdkErrorMarksFailed() {
        configureFeed()
        NativeCPUManager.source = NativeCPUManager.ContentSource { _, _, _, _ -> throw IllegalStateException("down") }
        assertEquals(ListenableWorker.Result.success(), runProxy(HotNewsWorker::class.java))
        idleMain()
        assertEquals(2, HotWidgetProvider.getHotData().level)
        assertEquals(10 * 60 * 1000L, HotNewsWorker().delayFor(1))
    }

    /** The clock worker refreshes the widget and waits for the next full minute. */
    @Test
    fun timeWorkerUpdatesAndWaitsForNextMinute() {
        val id = addWidget()
        assertEquals(ListenableWorker.Result.success(), runProxy(HotTimeWorker::class.java))
        // the clock's format is a hidden string (""), so the widget was updated but its clock text stays empty
        assertNotNull(widgetView(id).findViewById<TextView>(R.id.hot_time_tv))
        val delay = HotTimeWorker().delayFor(0)
        assertTrue(delay in 1000L..60000L)
        assertTrue(booked(HotTimeWorker::class.java))
    }

    /** The hot-word input saves the typed word to the widget and closes. */
    @Test
    fun inputSavesWordToWidget() {
        val id = addWidget()
        val activity = Robolectric.buildActivity(HotInputActivity::class.java).setup().get()
        activity.binding.searchInput.setText("rain")
        activity.binding.actionButton.performClick()
        assertEquals("rain", HotWidgetProvider.getHotData().name)
        assertEquals("rain", widgetView(id).findViewById<TextView>(R.id.hot_search_tv)!!.text.toString())
        assertTrue(activity.isFinishing)
    }

    /** Searching the word opens the article page when the content config holds a token; without one it only tips. */
    @Test
    fun inputSearchOpensArticleOnlyWithToken() {
        val activity = Robolectric.buildActivity(HotInputActivity::class.java).setup().get()
        val binding: HotInputBinding = activity.binding
        binding.searchInput.setText("rain")
        binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertNotNull(ShadowToast.getLatestToast())
        assertFalse(activity.isFinishing)

        configureFeed(token = "client")
        binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /** The hot-news page lists the feed's news with an ad row after the first item. */
    @Test
    fun hotNewsPageListsFeed() {
        configureFeed()
        NativeCPUManager.source = NativeCPUManager.ContentSource { _, _, _, _ -> listOf(item("a", "first"), item("b", "second")) }
        val controller = Robolectric.buildActivity(HotNewsActivity::class.java).setup()
        repeat(50) { idleMain(); Thread.sleep(10) }
        val list = controller.get().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(3, list.adapter!!.itemCount)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals("first", (list.getChildAt(0) as TextView).text.toString())

        // opened again with a query (the query's key is hidden, ""), the page is made for that query
        controller.newIntent(Intent().putExtra("", "rain"))
        repeat(50) { idleMain(); Thread.sleep(10) }
        assertEquals("rain", controller.get().supportFragmentManager.fragments.filterIsInstance<HotNewsFragment>().last().arguments!!.getString(""))
    }
}
