/*
 * Ad status callback that ignores every status, acting as a no-op.
 */
package lottery.ui.handler

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object EmptyAdStatusAction : (AdStatus) -> Unit {
    override fun invoke(p1: AdStatus) = Unit

}
