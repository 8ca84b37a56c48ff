package app.framework

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.start.startWorkManager
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_common.dialog.vest.AwardDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AwardDialogTest {

    @Before
    fun setUp() = startWorkManager()

    /**
     * The award dialog opened by its route (table entry added by hand, as ARouter's generated one is absent)
     * shows the reward amount read from its arguments (arg keys decode to "") on the "watch video" line; its
     * content then stops at Color.parseColor of a hidden colour.
     */
    @Test
    fun awardDialogShowsTheAmountToDouble() {
        val path = "/libcommon/cornucopia/fm/award"
        addRoute(path, RouteType.FRAGMENT, AwardDialog::class.java)
        val dialog = ARouter.getInstance().build(path).withFloat("", 2.5f).navigation() as AwardDialog

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        dialog.show(host.supportFragmentManager, "award")
        val stop = runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()

        assertTrue(stop!!.stackTrace.any { it.methodName == "parseColor" })
        assertEquals(View.VISIBLE, dialog.binding.priceText.visibility)
        assertEquals("2.5", dialog.binding.priceText.text.toString())
    }
}
