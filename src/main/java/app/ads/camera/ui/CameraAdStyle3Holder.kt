/*
 * Renders a native ad into a camera layout: inflateView inflates the binding, then the getters
 * hand its title, body, call-to-action, icon, media container and click area to the base renderer.
 */
package app.ads.camera.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ads.nativead.renderer.BaseNativeAdRenderer
import app.ad.model.AdViewInfo
import app.camera.config.databinding.CameraAdStyle3Binding

class CameraAdStyle3Holder : BaseNativeAdRenderer() {

    /**
     * Set only in inflateView, so every getter must be called after it or throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CameraAdStyle3Binding

    override fun getTitleView(): TextView? = binding.title

    override fun getBodyView(): TextView? = binding.body

    override fun getCtaView(): TextView? = binding.action

    override fun getIconView(): ImageView? = binding.icon

    override fun getMediaContainer(): ViewGroup? = binding.mediaContainer

    override fun getClickTarget(): View? = binding.clickArea

    override fun inflateView(context: Context, parent: ViewGroup, adViewInfo: AdViewInfo): View {
        // Passing false uses the parent for layout params without adding the view to it.
        binding = CameraAdStyle3Binding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }
}
