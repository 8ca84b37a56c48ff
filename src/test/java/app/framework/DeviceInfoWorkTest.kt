package app.framework

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.config.online.OnlineConfig
import app.device.info.DeviceInfoHolder
import app.start.startWorkManager
import com.tz.gg.appproxy.at.work.ATOnlineUpdateWork
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DeviceInfoWorkTest {

    private val worker = "com.tz.gg.appproxy.at.work.ATOnlineUpdateWork"
    private val server = MockWebServer()

    @Before
    fun setUp() {
        startWorkManager()
        server.start()
        OnlineConfig.baseUrl = server.url("/").toString()
        // the worker only asks the server when the network is not a plain one: here it runs over a VPN
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The delays (s) of the booked runs. The unique work name is a hidden string (empty here), and WorkManager
     * treats an empty name as no name, so each booking stands beside the earlier ones instead of replacing them.
     */
    private fun bookedDelays(count: Int): List<Long> {
        var ids = emptyList<String>()
        waitFor {
            ids = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(worker)
                .get(5, TimeUnit.SECONDS).filter { it.state == WorkInfo.State.ENQUEUED }.map { it.id.toString() }
            ids.size >= count
        }
        val dao = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication()).workDatabase.workSpecDao()
        val delays = Executors.newSingleThreadExecutor().submit(Callable { ids.map { dao.getWorkSpec(it)!!.initialDelay } })
        return delays.get(5, TimeUnit.SECONDS).map { TimeUnit.MILLISECONDS.toSeconds(it) }.sorted()
    }

    /** A refused reply leaves no device info and books a retry whose delay grows with the attempts; a good reply is kept and later read back without a request. */
    @Test
    fun retriesWithBackoffUntilDeviceInfoIsStored() {
        server.enqueue(MockResponse().setBody("""{"code":403,"message":"denied"}"""))
        assertEquals(ListenableWorker.Result.success(), runWorker(worker))
        assertEquals("/atActive/V1", server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DeviceInfoHolder.EMPTY_INFO, DeviceInfoHolder.getDeviceInfo())
        assertEquals(listOf(60L), bookedDelays(1))

        ATOnlineUpdateWork.attemptCount = 9
        server.enqueue(MockResponse().setBody("""{"code":200,"data":{"atCtr":"1","atTime":5,"reportCtr":"r","actType":"3"}}"""))
        assertEquals(ListenableWorker.Result.success(), runWorker(worker))
        assertEquals(listOf(60L, 120L), bookedDelays(2))
        waitFor { DeviceInfoHolder.getDeviceInfo() != DeviceInfoHolder.EMPTY_INFO }
        assertEquals(5L, DeviceInfoHolder.getDeviceInfo().atTime)
        assertEquals("3", DeviceInfoHolder.getDeviceInfo().actionType)

        // held info: the worker stops; the kept reply (younger than 5 h) is read back without asking the server
        assertEquals(ListenableWorker.Result.success(), runWorker(worker))
        DeviceInfoHolder.deviceInfoHolder.value = DeviceInfoHolder.EMPTY_INFO
        DeviceInfoHolder.refreshDeviceInfo()
        waitFor { DeviceInfoHolder.getDeviceInfo() != DeviceInfoHolder.EMPTY_INFO }
        assertEquals(5L, DeviceInfoHolder.getDeviceInfo().atTime)
        assertEquals(2, server.requestCount)
    }
}
