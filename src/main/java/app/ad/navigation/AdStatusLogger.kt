/*
 * Serves as the AdStatus consumer that AdNavigator passes to AdLauncher, logging every status it
 * receives at error level.
 */
package app.ad.navigation

import app.functional.ValueConsumer
import app.support.LogUtils
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.security.text.codec.impl.StringDecoder

object AdStatusLogger : ValueConsumer<AdStatus> {
    override fun accept(status: AdStatus) {
        LogUtils.logError(
            P_TAG,
            xorDecode(byteArrayOf(), 12, 37) + StringDecoder.decode(byteArrayOf(), 69) + status
        )
    }

    private val P_TAG: String
        get() = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 128)
}
