/*
 * No-op status listener that serves as UnlockFragment's default until a real one is set.
 */
package app.unlock.route

import app.functional.ValueConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object EmptyStatusListener : ValueConsumer<AdStatus> {
    override fun accept(status: AdStatus) {
    }
}
