package com.vellafen.apiimpl.ad

import ads.nativead.host.HostCallback
import ads.nativead.host.NativeHost
import ads.nativead.render.AdHost
import ads.nativead.renderer.NativeAdRenderer
import ads.splash.AdLogger
import app.ad.impl.core.loader.callback.PendingAdRequest
import app.ad.loader.AdLoaderBase
import app.ad.loader2.AdLoaderManager
import app.ad.model.AdStateResult
import app.ad.source.config.AdSlot
import app.ad.source.config.AdSourceKey
import app.functional.ValueConsumer
import app.lifecycle.ad.AdPool
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.lang.ref.SoftReference

/**
 * One ad shown in a host: waits in its source's loader queue for an ad (the pool's, else a fresh load),
 * draws it into the host with the slot's renderers and hands the states on to [callback].
 */
class AdSession(
    val request: AdSlot,
    val slot: AdSourceKey,
    val callback: ValueConsumer<AdStateResult<AdSlot>>
) : AdLoaderBase(request, slot), PendingAdRequest, HostCallback {

    override val entity: AdSourceKey
        get() = slot

    private val adHost = AdHost()
    private var renderer: NativeAdRenderer? = null
    private var feedRenderer: NativeAdRenderer? = null

    /** Binds [host] with the renderer of the ad and the one of feed ads, then loads. */
    fun bind(host: NativeHost, renderer: NativeAdRenderer?, feedRenderer: NativeAdRenderer?) {
        attach(host, renderer, feedRenderer)
        startLoad()
    }

    private fun attach(host: NativeHost, renderer: NativeAdRenderer?, feedRenderer: NativeAdRenderer?) {
        host.setTag(this)
        adHost.viewRef = SoftReference(host)
        this.renderer = renderer
        this.feedRenderer = feedRenderer
    }

    override fun startLoad() {
        startTimer(request.timeout)
        AdLoaderManager.instance.enqueue(this)
    }

    override fun getPriority(): Int = request.priority

    override fun getTimeoutMillis(): Int = request.timeout.toInt()

    override fun onStatusChanged(status: AdStatus, message: String) {
        if (status == AdStatus.LOAD_END) {
            if (currentAd == null) {
                setCurrentAd(AdPool.getInstance().selectAd(slot))
            }
            if (currentAd == null) {
                report(AdStatus.ERROR, slot.key)
                return
            }
            report(status, message)
            show()
            return
        }
        report(status, message)
    }

    private fun report(status: AdStatus, message: String) {
        status.toApiStatus()?.let { callback.accept(AdStateResult(request, it, message)) }
    }

    /** Draws the held ad into the host, if the host is still this session's. */
    private fun show(): Boolean {
        val ad = currentAd ?: return false
        val host = adHost.getHostView() ?: return false
        if (!host.matchesTag(this)) return false
        return try {
            val view = ad.createView(slot.key, adHost, renderer, feedRenderer, this)
            adHost.addADView(view, slot.key)
            true
        } catch (e: Exception) {
            AdLogger.error(logTag, e.toString())
            report(AdStatus.SHOW_FAILED, e.toString())
            false
        }
    }

    override fun onPrepare(host: NativeHost, newRenderer: NativeAdRenderer): Boolean {
        attach(host, newRenderer, feedRenderer)
        return show()
    }

    override fun onUpdate(host: NativeHost, oldRenderer: NativeAdRenderer?, newRenderer: NativeAdRenderer): Boolean {
        attach(host, oldRenderer, newRenderer)
        return show()
    }

    override fun close() {
        adHost.getHostView()?.takeIf { it.matchesTag(this) }?.close()
        release()
    }
}
