/*
 * Renders a native ad through a waterfall-style layout that exposes only title, call-to-action,
 * media container and click area; body and icon views stay as the base renderer defines them.
 */
package app.ads.camera.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ads.nativead.renderer.BaseNativeAdRenderer
import app.ad.model.AdViewInfo
import app.camera.config.databinding.CameraAdWaterfallStyleBinding

class CameraAdWaterfallHolder(widthSpec: Int, heightSpec: Int) : BaseNativeAdRenderer() {

    /**
     * Assigned in inflateView, which must run before any getter, or the access throws.
     */
    lateinit var binding: CameraAdWaterfallStyleBinding

    override fun getTitleView(): TextView? = binding.title

    override fun getCtaView(): TextView? = binding.action

    override fun getMediaContainer(): ViewGroup? = binding.mediaContainer

    override fun getClickTarget(): View? = binding.clickArea

    override fun inflateView(context: Context, parent: ViewGroup, adViewInfo: AdViewInfo): View {
        binding = CameraAdWaterfallStyleBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }
}
