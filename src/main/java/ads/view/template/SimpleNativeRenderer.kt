/*
 * Inflates the simple native layout and exposes its title, call-to-action, media container, click
 * target and icon views. The title, call-to-action and media getters are typed nullable, while the
 * icon and click target getters are not.
 */
package ads.view.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ads.nativead.renderer.BaseNativeAdRenderer
import app.ad.model.AdViewInfo
import ads.view.databinding.SimpleNativeBinding

class SimpleNativeRenderer : BaseNativeAdRenderer() {
    /**
     * Only inflateView sets this, so any getter called before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SimpleNativeBinding

    override fun getTitleView(): TextView? = binding.titleView

    override fun getCtaView(): TextView? = binding.ctaView

    override fun getMediaContainer(): ViewGroup? = binding.mediaContainer

    override fun getClickTarget(): View = binding.clickTarget

    override fun getIconView(): ImageView = binding.iconView

    override fun inflateView(context: Context, parent: ViewGroup, ad: AdViewInfo): View {
        val layoutInflater = LayoutInflater.from(context)
        binding = SimpleNativeBinding.inflate(layoutInflater, parent, false)
        return binding.root
    }
}
