package app.config

import ad.sdk.config.AliasFieldNamingStrategy
import ad.sdk.config.ConfigKey
import android.app.Activity
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.content.Intent
import android.os.Build
import app.config.async.DelegatingService
import app.config.xml.XmlListLoader
import app.data.network.NetworkDataProvider
import app.start.startWorkManager
import app.support.CrashLogger
import app.support.FragmentLoader
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SupportHelpersTest {
    @Before
    fun setUp() = startWorkManager()

    class Model {
        @ConfigKey("a8")
        var apiHost: String = ""
    }

    /** With no alias known (the alias tables are hidden), a config field is read under its own name, not its short key. */
    @Test
    fun aliasNamingFallsBackToFieldName() {
        val gson = GsonBuilder().setFieldNamingStrategy(AliasFieldNamingStrategy()).create()
        assertEquals("h", gson.fromJson("""{"apiHost":"h"}""", Model::class.java).apiHost)
        assertEquals("", gson.fromJson("""{"a8":"x"}""", Model::class.java).apiHost)
    }

    /** With no plugin service at the (hidden) route, starts go to the context itself; outside an activity as a new task. */
    @Test
    fun delegatingServiceFallsBackToContextStart() {
        val app = RuntimeEnvironment.getApplication()
        val service = DelegatingService.instance
        assertNull(service.delegate)
        assertFalse(service.isEnabled)

        service.startActivity(app, Intent("a.b.C"))
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, shadowOf(app).nextStartedActivity.flags)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        service.startTask(activity, Intent("a.b.D"))
        assertEquals(0, shadowOf(activity).nextStartedActivity.flags)
    }

    /** The crash record carries the device and app version; its file name is hidden, so the path is the folder and writing fails quietly. */
    @Test
    fun crashLogHasDeviceInfoAndFailsQuietly() {
        val info = CrashLogger.getDeviceInfo()
        assertTrue(info, info.contains(Build.MODEL))
        assertFalse(CrashLogger.saveCrashLog(CrashLogger, Thread.currentThread(), RuntimeException("boom")))
    }

    /** Loading from a stream as AssetLoader does: the parser refuses the (hidden, blank) feature name, so the error is logged, no items are kept and every value reads "". */
    @Test
    fun xmlLoaderReadsStreamOrFallsBackEmpty() {
        val loader = object : XmlListLoader() {
            override val rootTag = "config"
            override fun openStream() = "<config><a>1</a><b/></config>".byteInputStream()
        }
        loader.start()
        assertEquals(emptyList<XmlListLoader.Entry>(), loader.items)
        assertEquals("", loader["a"])
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("XmlPullParserException") })
    }

    /** Loading a fragment adds it untagged when the tag is empty; loading it once added shows it again. */
    @Test
    fun fragmentLoaderAddsOrShows() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        val fragment = Fragment()
        FragmentLoader.loadFragment(fm, fragment, android.R.id.content, "")
        fm.executePendingTransactions()
        assertTrue(fragment.isAdded)
        assertNull(fragment.tag)

        fm.beginTransaction().hide(fragment).commitNow()
        FragmentLoader.loadFragment(fm, fragment, android.R.id.content, "t")
        fm.executePendingTransactions()
        assertFalse(fragment.isHidden)
        assertEquals(listOf(fragment), fm.fragments)
    }

    /** The Wi-Fi list (as NetworkData and the point menu read it) comes strongest first, one row per name, nameless ones dropped; with no Wi-Fi manager under the service's (hidden) name it is null. */
    @Test
    fun wifiListIsSortedAndDeduplicated() = runBlocking {
        val source = NetworkDataProvider().networkData
        assertNull(source.getWifiInfoList())

        val app = RuntimeEnvironment.getApplication()
        val wifi = app.getSystemService(WifiManager::class.java)
        fun scan(name: String, level: Int) = ScanResult().apply { SSID = name; BSSID = "b-$name"; this.level = level; capabilities = "" }
        shadowOf(wifi).setScanResults(listOf(scan("a", -70), scan("b", -40), scan("a", -50), scan("", -30)))
        Shadow.extract<ShadowContextImpl>(app.baseContext).setSystemService("", wifi)

        assertEquals(listOf("b" to -40, "a" to -50), source.getWifiInfoList()!!.map { it.ssid to it.level })
    }
}
