/*
 * Inflates a media native ad layout through its generated binding and returns its views through
 * the renderer's overrides; getBodyView is not overridden here. Each getter reads the binding that
 * inflateView assigns.
 */
package app.ads.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.nativead.ui.views.binding.MediaTemplateBinding
import app.ad.model.AdViewInfo
import ads.nativead.renderer.BaseNativeAdRenderer

class MediaTemplateView : BaseNativeAdRenderer() {
    /**
     * Reassigned on each inflateView call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MediaTemplateBinding

    override fun inflateView(context: Context, group: ViewGroup, adViewInfo: AdViewInfo): View {
        val inflater = LayoutInflater.from(context)
        binding = MediaTemplateBinding.inflate(inflater, group, false)
        return binding.root
    }

    override fun getClickTarget(): View = binding.clickArea
    override fun getIconView(): ImageView = binding.icon
    override fun getTitleView(): TextView = binding.title
    override fun getCtaView(): TextView = binding.cta
    override fun getMediaContainer(): ViewGroup = binding.mediaContainer
}
