/*
 * A shared (AdStatus) -> Unit function object that can be handed to ad code as a status listener;
 * every branch, including else, is empty, so no status triggers any action.
 */
package app.dialog.tips

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusCallback : (AdStatus) -> Unit {
    override fun invoke(p1: AdStatus) {

        when (p1) {
            AdStatus.NORMAL -> {
            }

            AdStatus.LOAD_SUCCESS -> {
            }

            AdStatus.ERROR -> {

            }

            AdStatus.SHOW_FAILED -> {
            }

            AdStatus.SHOW_SUCCESS -> {
            }

            AdStatus.CLOSE -> {
            }

            AdStatus.REWARD -> {
            }

            else -> {

            }
        }
    }
}
