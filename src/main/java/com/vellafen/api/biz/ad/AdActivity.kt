/*
 * Shows a full-screen splash ad for one request that is passed in through static state.
 * startActivity stores the request and an optional status callback as soft references in the
 * companion, then launches the activity. initData reads the request back and finishes if it is
 * gone or has no slot id; otherwise it asks SplashAdController to render into AdContainer. When
 * the activity is destroyed, the callback receives an ERROR state, and both static references are
 * cleared so that a stored request serves one launch.
 */
package com.vellafen.api.biz.ad

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.api.core.R
import app.api.core.ad.source.AppControlController
import app.api.core.ad.source.AppDownloadController
import ads.splash.SplashAdController
import ads.nativead.hostimpl.ViewGroupHost
import app.ad.source.config.AdSlot
import app.ad.model.AdStateResult
import app.api.core.ad.util.info
import app.base3.ApiViewModel
import app.base3.AppViewModel
import app.base.binding.BaseBindingActivity
import app.api.core.databinding.EsContentAdViewBinding
import app.functional.ValueConsumer
import app.api.core.log.ApiLogTag
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.lang.ref.SoftReference

class AdActivity : BaseBindingActivity<EsContentAdViewBinding, ApiViewModel>() {
    override fun getLayoutId(): Int = R.layout.api_activity_ad

    /**
     * Set on the first onResume, so any later resume finishes the activity.
     */
    private var resumedOnce = false

    /**
     * Equality and hashCode use only adSlotId, so two requests for the same slot are equal
     * whatever their source, message or flags.
     */
    class AdRequest(val adSlotId: String) {
        var source: String? = null
        var message: String? = null
        /**
         * When false, initView hides coverView.
         */
        var ready: Boolean = true
        /**
         * Selects which of the two texts onDestroy reports.
         */
        var cancelled: Boolean = false

        override fun toString(): String {
            return "${o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 50)}$adSlotId)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdRequest) return false

            if (adSlotId != other.adSlotId) return false

            return true
        }

        override fun hashCode(): Int {
            return adSlotId.hashCode()
        }
    }

    /**
     * The declared type is ApiViewModel, but the provider creates an AppViewModel.
     */
    override fun createViewModel(): ApiViewModel {
        return ViewModelProvider(this).get(
            AppViewModel::class.java
        )
    }

    override fun initView() {
        // Hides the status and navigation bars. Immersive sticky means a swipe shows them only
        // briefly.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            // On API 28 and later, lets the ad draw into the display cutout along the short edges.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }

        actionBar?.hide()
        supportActionBar?.hide()

        // If the soft reference has already been collected, this check is skipped and the cover
        // stays visible.
        if (currentRequest?.get()?.ready == false) {
            binding.coverView.visibility = View.GONE
        }
    }

    override fun initData(bundle: Bundle?) {
        val currentRequest = currentRequest?.get()
        val adSlotId = currentRequest?.adSlotId
        // Logs the request and slot id, then finishes. If the request still exists but has an
        // empty slot id, onDestroy still reports ERROR to the callback.
        if (currentRequest == null || adSlotId.isNullOrEmpty()) {
            val message = StringBuilder()
                .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 137))
                .append(currentRequest)
                .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 107))
                .append(adSlotId)
            ApiLogTag.info(
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 73),
                o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OOOo0O(byteArrayOf(), 156, message)
            )
            finish()
            return
        }

        // Both controllers receive the same request object, so they can see changes to its flags.
        SplashAdController.getInstance().showAd(
            adSlotId, ViewGroupHost(binding.AdContainer), this,
            AppControlController(currentRequest),
            AppDownloadController(this, currentRequest)
        )
    }

    override fun initObserver() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Both references must still be alive, or no result is delivered. The status is ERROR in
        // every case, and only the text varies with cancelled.
        val currentRequest = currentRequest?.get()
        val consumer = statusCallback?.get()
        if (consumer != null && currentRequest != null) {
            consumer.accept(
                AdStateResult(
                    AdSlot(
                        slotId = currentRequest.adSlotId
                    ),
                    AdStatus.ERROR,
                    if (currentRequest.cancelled) o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 21)
                    else o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 13)
                )
            )
        }
        // After this, a launch without a new startActivity call finds no request and finishes at
        // once.
        AdActivity.currentRequest = null
        statusCallback = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Rebuilds the ad from the currently stored request when a new intent reaches this
        // instance.
        initData(null)
    }

    override fun onResume() {
        super.onResume()
        // Finish when the activity is resumed a second time
        if (resumedOnce) {
            finish()
            return
        }

        resumedOnce = true
    }

    companion object {
        private var currentRequest: SoftReference<AdRequest>? = null

        private var statusCallback: SoftReference<ValueConsumer<AdStateResult<AdSlot>>>? =
            null

        init {
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 152)
        }

        fun startActivity(
            context: Context,
            request: AdRequest,
            cb: ValueConsumer<AdStateResult<AdSlot>>?
        ) {
            // Each call replaces the stored request. A null cb keeps any earlier callback, which
            // will then receive this request's result.
            currentRequest = SoftReference(request)
            if (cb != null) {
                statusCallback = SoftReference(cb)
            }
            val intent = Intent(context, AdActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
