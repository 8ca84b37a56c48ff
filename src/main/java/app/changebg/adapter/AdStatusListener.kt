/*
 * Receives ad status callbacks and does nothing with them, since its invoke body is empty.
 */
package app.changebg.adapter

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusListener : (AdStatus) -> Unit {
    override fun invoke(adStatus: AdStatus) {
    }
}
