package app.framework

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.settings.store.SettingsStore
import app.start.startWorkManager
import app.ui.welcome.WelcomeConfirmDialog
import app.ui.welcome.WelcomeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeDialogsTest {

    @Before
    fun setUp() = startWorkManager()

    /** Agreeing answers -1 and stores the agreement time; cancelling the confirm dialog answers -2. */
    @Test
    fun agreeSavesTimeAndCancelAnswersMinusTwo() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val welcome = WelcomeDialog()
        val result = welcome.showNowAndReturnResult(activity.supportFragmentManager, "welcome").test()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(welcome.binding.permissionList.adapter!!.itemCount > 0)

        welcome.binding.agreeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        result.assertValue(-1)
        assertTrue(SettingsStore.getInstance().kv.decodeLong("", 0L) > 0L) // the key is a hidden string

        val confirm = WelcomeConfirmDialog()
        val answer = confirm.showNowAndReturnResult(activity.supportFragmentManager, "confirm").test()
        shadowOf(Looper.getMainLooper()).idle()
        confirm.binding.btnCancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        answer.assertValue(-2)
        assertEquals(0, activity.supportFragmentManager.fragments.size)
    }
}
