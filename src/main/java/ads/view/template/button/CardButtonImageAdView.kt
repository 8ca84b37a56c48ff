/*
 * Inflates a card layout with a button and an image, then hands its title, icon, call-to-action
 * and media views to BaseNativeAdRenderer through getter overrides.
 */
package ads.view.template.button

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.nativead.renderer.BaseNativeAdRenderer
import app.ad.model.AdViewInfo
import ads.ui.view.binding.CardButtonImageBinding

class CardButtonImageAdView : BaseNativeAdRenderer() {

    lateinit var binding: CardButtonImageBinding

    override fun inflateView(context: Context, parent: ViewGroup, adViewInfo: AdViewInfo): View {
        // Passing false leaves the root unattached, so the caller adds the returned view itself.
        // Any getter called before this line throws, because binding is still uninitialized.
        binding = CardButtonImageBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun getClickTarget(): View = binding.clickArea

    override fun getTitleView() = binding.titleText

    override fun getIconView() = binding.iconImage

    override fun getCtaView() = binding.ctaButton

    override fun getMediaContainer() = binding.mediaContainer
}
