package app.manager

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.network.DownloadIdStore
import app.social.login.SocialResult
import app.start.startWorkManager
import app.wechat.auth.model.WxAccessToken
import app.wechat.receiver.WxRegisterReceiver
import app.wx.callback.ErrorCallback
import app.wx.callback.JsonResultConsumer
import app.wx.callback.UserInfoCallback
import com.mc.cpyr.wxsdk.WXManager
import com.tencent.mmkv.MMKV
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WeChatTest {

    private val results = ArrayList<Pair<Int, WxAccessToken?>>()

    private lateinit var manager: WXManager

    @Before
    fun setUp() {
        startWorkManager()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        manager = WXManager(activity, activity)
        manager.shareListener = object : WXManager.ShareCallback {
            override fun onResult(code: Int, result: WxAccessToken?) {
                results.add(code to result)
            }
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * WeChat's refresh broadcast reaches the receiver the manifest declares, which registers the app id (the manifest's
     * meta-data under a hidden key) with WeChat: with WeChat installed (its signing certificate as the SDK checks it),
     * the SDK sends WeChat the register message for that app id.
     */
    @Test
    fun refreshBroadcastRegistersAppId() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP").setPackage(app.packageName)
        val receivers = app.packageManager.queryBroadcastReceivers(intent, 0)
        assertEquals(WxRegisterReceiver::class.java.name, receivers.single().activityInfo.name)

        val packages = shadowOf(app.packageManager)
        packages.getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData = Bundle().apply { putString("", "wx0123") }
        val certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
        packages.installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(certificate))
        })
        WxRegisterReceiver().onReceive(app, intent)
        val sent = shadowOf(app).broadcastIntents.single { it.action == "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER" }
        assertEquals(app.packageName, sent.getStringExtra("_mmessage_appPackage"))
        assertEquals("weixin://registerapp?appid=wx0123", sent.getStringExtra("_mmessage_content"))
    }

    /** Login goes to the social SDK; a failed login shows its message and answers -104. */
    @Test
    fun failedLoginShowsMessageAndAnswers104() {
        WXManager.login2(manager)
        idle()
        assertEquals(-104, results.single().first)
        assertNull(results.single().second)
        assertTrue(ShadowToast.getLatestToast() != null)
    }

    /** The user info of a login is handed on (200), the login state is kept and the token record is saved as JSON. */
    @Test
    fun userInfoIsHandedOnAndSaved() {
        // The extras' keys are hidden strings, so every field reads the value under ""
        UserInfoCallback(manager, WxAccessToken()).onResult(SocialResult(1, "ok", mapOf("" to "tok")))
        assertEquals(200, results.single().first)
        val token = results.single().second!!
        assertEquals("tok", token.accessToken)
        assertEquals(1, token.sex)
        assertTrue(token.updateTime > 0)
        assertTrue(MMKV.defaultMMKV().decodeBool("", false))

        var saved = ""
        for (i in 0 until 50) {
            idle()
            saved = DownloadIdStore.getInstance().byId("").blockingGet()
            if (saved.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertTrue(saved, saved.contains("\"access_token\":\"tok\""))
    }

    /** A stored token record is read by its JSON names; an empty one or a failed request answers -105. */
    @Test
    fun tokenRecordIsParsedOrRefused() {
        JsonResultConsumer<String>(manager, false, manager.shareListener)
            .accept("{\"access_token\":\"a\",\"openid\":\"o\",\"refresh_token\":\"r\"}")
        assertEquals(200, results[0].first)
        assertEquals("a", results[0].second!!.accessToken)
        assertEquals("r", results[0].second!!.refreshToken)

        JsonResultConsumer<String>(manager, false, manager.shareListener).accept("")
        assertEquals(-105, results[1].first)

        // A failed user-info request answers -105 too; a silent one logs in again instead (the SDK stand-in refuses: -104)
        ErrorCallback<Throwable>(manager, false, manager.shareListener).accept(RuntimeException("timeout"))
        assertEquals(-105, results[2].first)
        ErrorCallback<Throwable>(manager, true, manager.shareListener).accept(RuntimeException("timeout"))
        idle()
        assertEquals(-104, results[3].first)
    }

    /** Sharing without a WeChat agent says so and reports false. */
    @Test
    fun shareWithoutAgentIsRefused() {
        assertFalse(manager.share2(1, HashMap()))
        assertTrue(ShadowToast.getLatestToast() != null)
    }
}
