/*
 * Binds the same layout and returns the same views as Style2AdHolder, so the two renderers behave
 * alike. inflateView creates a fresh binding on each call, and the getters always read the latest
 * binding, so they must come after it.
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
import app.camera.config.LscLayoutBatChaKlContainerBinding

class StyleAdHolder : BaseNativeAdRenderer() {

    private lateinit var binding: LscLayoutBatChaKlContainerBinding

    override fun inflateView(context: Context, parent: ViewGroup, info: AdViewInfo): View {
        // attachToParent is false, so the parent only supplies layout params and the root is
        // returned without being attached to it.
        binding =
            LscLayoutBatChaKlContainerBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )

        return binding.root
    }

    override fun getBodyView(): TextView {
        return binding.tvAdBody
    }

    override fun getTitleView(): TextView {
        return binding.tvAdTitle
    }

    override fun getCtaView(): TextView {
        return binding.tvAdCta
    }

    override fun getImageView(): ImageView? {
        return binding.ivAdImage
    }

    override fun getClickTarget(): View {
        return binding.adClickArea
    }

    override fun getMediaContainer(): ViewGroup? {
        return binding.adMediaContainer
    }

}
