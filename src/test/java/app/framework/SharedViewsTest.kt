package app.framework

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.proxy.cache.AppProxy
import app.start.startWorkManager
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView
import com.mc.cpyr.lib_common.widgets.header.GameHeaderView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SharedViewsTest {

    @Before
    fun setUp() = startWorkManager()

    /** The wallet shows only until the app proxy is ready; the game header shows the money and passes withdraw clicks on. */
    @Test
    fun walletHidesOnceProxyIsReadyAndHeaderWiresWithdraw() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, CommonUserWalletView(activity, null).visibility)
        AppProxy.checkAndStart()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, CommonUserWalletView(activity, null).visibility)

        val header = GameHeaderView(activity)
        var withdrawn = false
        header.setWithdrawClickListener { withdrawn = true }
        header.setMoney("8.88")
        header.findViewById<View>(cn.wvandroidutq.hdyctsalloy.R.id.header_withdraw_button)!!.performClick()
        assertTrue(withdrawn)
        assertEquals("8.88", header.findViewById<android.widget.TextView>(cn.wvandroidutq.hdyctsalloy.R.id.header_money_text)!!.text.toString())
    }
}
