/*
 * Maps each AdStatus change received as an Observer onto one of four callbacks, and ignores null
 * values and any other status.
 */
package app.ad.source.config

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.lifecycle.Observer

open class AdStatusObserver : Observer<AdStatus> {
    override fun onChanged(value: AdStatus?) {
        value?.apply {
            when (this) {
                AdStatus.NORMAL ->
                    this@AdStatusObserver.onLoading()
                AdStatus.LOAD_SUCCESS ->
                    this@AdStatusObserver.onLoaded()
                AdStatus.ERROR ->
                    this@AdStatusObserver.onFailed()
                AdStatus.CLOSE ->
                    this@AdStatusObserver.onClosed()
                else -> {
                    // ignore
                }
            }
        }
    }

    /**
     * The base callbacks throw, so a subclass must override the callback for every status it can
     * receive: NORMAL, LOAD_SUCCESS, ERROR or CLOSE.
     */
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
