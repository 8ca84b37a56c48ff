package app.dialog.tips

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusCallbackTwo : (AdStatus) -> Unit {
    override fun invoke(p1: AdStatus) {
        when (p1) {
            AdStatus.Loading -> {
            }

            AdStatus.LoadedSuccess -> {
            }

            AdStatus.LoadedFailed -> {

            }

            AdStatus.PlayError -> {
            }

            AdStatus.OnAdShowed -> {
            }

            AdStatus.OnAdClosed -> {
            }

            AdStatus.OnAdPLayComplete -> {
            }

            AdStatus.OnAdPLaySkipped -> {
            }

            else -> {}
        }
    }
}
