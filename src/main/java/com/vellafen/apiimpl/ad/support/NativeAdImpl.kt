/*
 * Tears down a native ad when the observed lifecycle reaches ON_DESTROY. The destroyed flag makes
 * the cleanup run only once. That cleanup logs an ERROR status, removes this object as observer,
 * hides adView and destroys the pending request.
 */
package com.vellafen.apiimpl.ad.support

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.vellafen.api.biz.ad.entity.NativeAd
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import ads.splash.AdLogger.Sdk as AdLog
import ads.splash.AdLogger.AD as StatusLog

import oo0Oo0o.ooO000.ooO0o0.O00O00.o0O00OO0

/**
 * NativeAdImpl
 */
class NativeAdImpl(val context: Context) : NativeAd(context),
    LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        AdLog.info(o0O00OO0.oO00Oo(byteArrayOf(), 243), o0O00OO0.oO00Oo(byteArrayOf(), 19))
        // compareAndSet lets only the first call through, so later ON_DESTROY calls just write the
        // log line above.
        if (destroyed.compareAndSet(false, true)) {
            val status = AdStatus.ERROR
            val msg = ""
            StatusLog.info(
                oOO0oOO0.oo00000o.ooOO00oO.o0O00OO0.o0O00OO0.o0O00OO0.o0O00OO0(byteArrayOf(), 58),
                oOO0oOO0.oo00000o.oOO0oOO0.o0O00OO0.o0O00OO0.oo0oOoo0(
                    byteArrayOf(), 30,
                    StringBuilder()
                        .append(oOO0oOO0.oo00000o.ooOO00oO.o0O00OO0.o0O00OO0.o0O00OO0.o0O00OO0(byteArrayOf(), 141))
                        .append(status),
                    msg
                )
            )
            unRegisterLifecycleObserver()
            adView?.visibility = View.GONE
            adRequest?.destroy()
        }
    }

    fun unRegisterLifecycleObserver() {
        // The owner is resolved from an Activity or one ContextWrapper level. For example, a
        // wrapper around a FragmentActivity resolves, while a doubly wrapped one or a plain
        // Activity gives null, and then nothing is removed.
        val owner = when (context) {
            is Activity -> context
            is ContextWrapper -> context.baseContext as? Activity
            else -> null
        } as? FragmentActivity

        owner?.lifecycle?.removeObserver(this)
    }
}
