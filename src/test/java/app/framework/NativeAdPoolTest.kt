package app.framework

import ads.nativead.render.NativeAdRenderer
import app.ad.source.config.AdSourceKey
import app.lifecycle.ad.AdPool
import app.start.startWorkManager
import com.vimedia.ad.common.ADParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeAdPoolTest {

    @Before
    fun setUp() = startWorkManager()

    /** Locked ads are never offered; with no configured ad source the pool neither shows nor picks a cached ad. */
    @Test
    fun skipsLockedAdsAndNeedsAConfiguredSource() {
        val source = AdSourceKey("native_key", "native", "native_slot")
        val locked = NativeAdRenderer(source, ADParam(1, "native_slot", "s").apply { setLockStatus(1) })
        val open = NativeAdRenderer(source, ADParam(2, "native_slot", "s"))
        val pool = AdPool.getInstance()
        pool.adCache["native_slot"] = mutableListOf(locked, open)

        // no ad source configured: the cached ads aren't offered and nothing is ready
        assertFalse(pool.canShowAd(source))
        assertEquals(listOf(open), pool.getAvailableAds("native_slot"))
        assertNull(pool.selectAd(source))
    }
}
