/*
 * Inflates a layout with two buttons and an image, and hands its title, icon, body, call-to-action
 * and media views to BaseNativeAdRenderer. The second button is not passed to the renderer and is
 * wired only to the settable clickListener.
 */
package ads.view.template.button

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ads.nativead.renderer.BaseNativeAdRenderer
import app.ad.model.AdViewInfo
import ads.ui.view.binding.TwoButtonImageBinding

class TwoButtonImageAdView : BaseNativeAdRenderer() {

    lateinit var binding: TwoButtonImageBinding

    // Receives clicks on the second button, if set.
    var clickListener: View.OnClickListener? = null

    override fun inflateView(context: Context, parent: ViewGroup, adViewInfo: AdViewInfo): View {
        binding = TwoButtonImageBinding.inflate(LayoutInflater.from(context), parent, false)
        // The lambda reads clickListener when a click happens, so a listener assigned after
        // inflateView still receives clicks. While clickListener is null, a click does nothing.
        binding.secondButton.setOnClickListener {
            clickListener?.onClick(it)
        }
        return binding.root
    }

    override fun getClickTarget(): View {
        return binding.clickArea
    }

    override fun getTitleView() = binding.titleText

    override fun getIconView() = binding.iconImage

    override fun getCtaView() = binding.ctaButton

    override fun getMediaContainer() = binding.mediaContainer

    override fun getBodyView(): TextView = binding.bodyText
}
