/*
 * Stateless singleton callback that accepts any AdStatus and discards it.
 */
package app.changebg.adapter

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusCallback : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        //do nothing
    }
}
