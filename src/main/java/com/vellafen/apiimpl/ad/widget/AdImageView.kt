/*
 * Loads imageUrl into the view once per URL after layout, sized from the laid-out bounds.
 * setImageUrl resets the one-shot flag and requests a new layout so the next onLayout triggers the
 * load.
 */
package com.vellafen.apiimpl.ad.widget

import android.content.Context
import android.content.res.Resources

import androidx.appcompat.widget.AppCompatImageView

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.max

import app.image.loader.ImageLoaderProxy

import appcore.text.codec.runtime.StringDecoder

class AdImageView(context: Context) : AppCompatImageView(context, null, 0) {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 50)
        }
    }

    @JvmField
    var imageUrl: String = ""
    /**
     * Set by the first onLayout that sees a non-empty URL, even if the view has no size yet, so
     * later layouts do not reload.
     */
    var loadRequested = AtomicBoolean(false)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val width = right - left
        val height = bottom - top
        if (imageUrl.isNotEmpty() && loadRequested.compareAndSet(false, true)) {
            if (width > 0 || height > 0) {
                // The larger side serves as a square target, e.g. 300x200 asks for 300x300.
                val wh = max(width, height)
                ImageLoaderProxy.instance.loadSized(this, imageUrl, 0, wh, wh)
            } else {
                // With zero size, falls back to 360x640 dp rounded to pixels, e.g. 1080x1920 at
                // density 3.
                val defaultWidth =
                    (360 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                val defaultHeight =
                    (640 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                ImageLoaderProxy.instance.loadSized(this, imageUrl, 0, defaultWidth, defaultHeight)
            }
        }
    }

    fun setImageUrl(url: String) {
        if (url != imageUrl) {
            imageUrl = url
            loadRequested.set(false)
            requestLayout()
        }
    }
}
