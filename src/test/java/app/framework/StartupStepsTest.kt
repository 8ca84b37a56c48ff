package app.framework

import android.os.Bundle
import android.os.Looper
import app.boot.task.AppContext
import app.boot.task.AppRegistry
import app.boot.task.CompositeListener
import app.boot.task.ErrorReporter2
import app.boot.task.ResultConsumer
import app.boot.task.RunIfFalse
import app.boot.task.StartupTask
import app.boot.task.StringKeys
import app.boot.task.ToggleGate
import app.dispatch.queue.QueuedTask
import app.dispatch.queue.TaskDispatcher
import app.proxy.cache.EventDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import app.start.startWorkManager

@RunWith(RobolectricTestRunner::class)
class StartupStepsTest {

    private val events = mutableListOf<Map<String, Any?>>()
    private val sink = EventDispatcher.EventSink { _, params -> events.add(params) }

    @Before
    fun setUp() {
        startWorkManager()
        EventDispatcher.sinks.add(sink)
    }

    @After
    fun tearDown() {
        EventDispatcher.sinks.remove(sink)
    }

    /** A startup task runs at once; a priority-1 task waits until the running one is removed, then 150 ms more. */
    @Test
    fun startupTaskQueueRunsByPriority() {
        val bundle = Bundle()
        var first = 0
        StartupTask(bundle, Runnable { first++ }).run()
        assertEquals(1, first)

        var second = 0
        val low = QueuedTask("low", 1).apply { callback = Runnable { second++ } }
        TaskDispatcher.enqueue(low)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(0, second)

        TaskDispatcher.removeTask(bundle.getInt(TaskDispatcher.TAG))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(0, second)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
        assertEquals(1, second)
        TaskDispatcher.removeTask(low.serial)
    }

    /** The gate steps run their action when allowed; otherwise they report the step's code as an event. */
    @Test
    fun gateStepsRunOrReport() {
        var ran = 0
        ResultConsumer(AppContext, Runnable { ran++ }).accept(true)
        RunIfFalse(Runnable { ran++ }).accept(true)
        ToggleGate(AppContext) { ran++ }.accept(false)
        assertEquals(3, ran)
        assertTrue(events.isEmpty())

        RunIfFalse(Runnable { ran++ }).accept(false)
        ResultConsumer(AppContext, Runnable { ran++ }).accept(false)
        ToggleGate(AppContext) { ran++ }.accept(true)
        assertEquals(3, ran)
        assertEquals(listOf(StringKeys.toParams(2), StringKeys.toParams(1301)), events)
    }

    /** Readiness: no online config yet means an error, not "ready". */
    @Test
    fun onlineConfigReadinessNeedsConfig() {
        AppRegistry.observeReady().test().assertError(NullPointerException::class.java)
        AppRegistry.observeIdle().test().assertValue(false)
    }

    /** The composite listener hands each call to every listener and swallows a listener's failure. */
    @Test
    fun compositeListenerFansOutAndSwallowsErrors() {
        val seen = mutableListOf<Boolean>()
        val recorder = object : ErrorReporter2 {
            override fun onCancel() {}
            override fun onResult(flag: Boolean) { seen.add(flag) }
            override fun onFinish() {}
            override fun onError(error: Throwable) = throw IllegalStateException(error)
            override fun onStart() {}
        }
        val composite = CompositeListener()
        composite.listeners.add(recorder)
        composite.listeners.add(object : ErrorReporter2 by recorder {})
        composite.onResult(true)
        assertEquals(listOf(true, true), seen)
        composite.onError(RuntimeException("boom"))
    }

    /** The log tags' event parameters carry the version as text. */
    @Test
    fun logTagParamsCarryVersion() {
        assertEquals(listOf("7"), StringKeys.toParams(7).values.toList())
    }
}
