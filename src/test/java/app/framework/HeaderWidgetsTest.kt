package app.framework

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.feature.ui.anim.DimenConverter
import app.start.startWorkManager
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HeaderWidgetsTest {

    @Before
    fun setUp() = startWorkManager()

    /** Toolbar clicks reach the listener under swapped names; the wallet counts up to the balance it is given. */
    @Test
    fun toolbarClicksAndWalletCountUp() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val toolbar = CommonHeaderToolbar(activity, null)
        activity.setContentView(toolbar)
        val clicks = mutableListOf<String>()
        toolbar.setToolbarListener(object : CommonHeaderToolbar.ToolbarListener {
            override fun onBackClick() { clicks += "back" }
            override fun onWalletClick() { clicks += "wallet" }
        })
        val wallet = toolbar.getWalletView()
        // theme 0 (no attribute): back button shown, wallet hidden
        assertEquals(View.GONE, wallet.visibility)

        toolbar.findViewById<View>(cn.wvandroidutq.hdyctsalloy.R.id.toolbar_back_button)!!.performClick()
        wallet.performClick()
        assertEquals(listOf("wallet", "back"), clicks)

        toolbar.setWalletBalance(12.5f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(DimenConverter.formatFloat(12.5f, 2), wallet.binding.goldText.text.toString())
    }
}
