package app.news.impl.feed.ads

import ads.nativead.renderer.NativeAdRenderer
import app.render.DefaultAdRenderer

/** The renderers of the ad rows that the content feeds insert. */
object CpuFeedHolder {
    fun primaryRenderer(): NativeAdRenderer = DefaultAdRenderer()

    fun fallbackRenderer(): NativeAdRenderer? = null
}
