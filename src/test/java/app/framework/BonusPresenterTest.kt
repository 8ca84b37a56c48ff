package app.framework

import android.os.Looper
import app.start.startWorkManager
import app.ui.bonus.BonusPresenter
import com.mc.cpyr.lib_common.dialog.GameAwardType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BonusPresenterTest {

    @Before
    fun setUp() = startWorkManager()

    /** With no stored config the presenter falls back to the default (limit 50, on), lists 26 winners, and posts a gold award as coins. */
    @Test
    fun defaultConfigWinnersAndGoldAward() {
        val presenter = BonusPresenter()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (presenter.loading.value == null) Thread.sleep(50)
        }
        assertEquals(true, presenter.loading.value)
        assertEquals(26, presenter.items.size)

        presenter.applyAward(GameAwardType.GOLD)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(presenter.coinsState.value!! > 0f)
        assertNull(presenter.scoreState.value)
    }
}
