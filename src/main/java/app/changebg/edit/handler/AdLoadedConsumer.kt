/*
 * Runs the callback only for an ad status whose enum ordinal is 6; null and other statuses do
 * nothing.
 */
package app.changebg.edit.handler

import com.vellafen.api.biz.ad.entity.ad.AdStatus

internal class AdLoadedConsumer<T>(
    private val callback: () -> Unit,
) : (AdStatus) -> Unit {

    override fun invoke(value: AdStatus) {
        val status = value as AdStatus?
        if (status != null && status.ordinal == 6) {
            callback()
        }
    }
}
