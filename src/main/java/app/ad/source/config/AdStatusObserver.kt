package app.ad.source.config

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.dispatch.ValueObserver

open class AdStatusObserver : ValueObserver<AdStatus> {
    override fun onChanged(value: AdStatus?) {
        value?.apply {
            when (this) {
                AdStatus.LOADING ->
                    this@AdStatusObserver.onLoading()
                AdStatus.LOADED ->
                    this@AdStatusObserver.onLoaded()
                AdStatus.ERROR ->
                    this@AdStatusObserver.onFailed()
                AdStatus.CLOSED ->
                    this@AdStatusObserver.onClosed()
                else -> {
                    // ignore
                }
            }
        }
    }

    open fun onLoading() {
        throw NullPointerException()
    }

    open fun onLoaded() {
        throw NullPointerException()
    }

    open fun onFailed() {
        throw NullPointerException()
    }

    open fun onClosed() {
        throw NullPointerException()
    }
}
