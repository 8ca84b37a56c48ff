/*
 * Abstract base holding the native-ad state that subclasses share: the shown view, a one-way
 * destroyed flag and the pending request callback.
 */
package com.vellafen.api.biz.ad.entity

import android.content.Context
import android.view.View

import java.util.concurrent.atomic.AtomicBoolean

import com.vellafen.base.ad.core.result.AdResult
import com.vellafen.base.ad.core.result.data.AdData
import com.vellafen.base.callback.ResultCallback

/**
 * NativeAd
 */
abstract class NativeAd(context: Context) {
    protected var adView: View? = null

    protected var destroyed = AtomicBoolean(false)

    protected var adRequest: ResultCallback<AdResult<AdData>>? = null
}
