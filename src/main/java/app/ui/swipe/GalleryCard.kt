/*
 * Renders a native ad into the AppConfig layout: inflateView inflates it and keeps the binding,
 * and each getter then gives the base renderer one view from that binding, such as the title,
 * call-to-action, click target or media container.
 */
package app.ui.swipe

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ad.model.AdViewInfo
import ads.nativead.renderer.BaseNativeAdRenderer
import app.gallery.ui.databinding.AppConfig

class GalleryCard : BaseNativeAdRenderer() {

    /**
     * Set only by inflateView, so calling any getter before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AppConfig

    override fun inflateView(context: Context, parent: ViewGroup, adInfo: AdViewInfo): View {
        binding = AppConfig.inflate(
            LayoutInflater.from(context),
            parent,
            false,
            null
        )
        return binding.root
    }

    override fun getTitleView(): TextView {
        return binding.titleView
    }

    override fun getCtaView(): TextView {
        return binding.ctaView
    }

    override fun getClickTarget(): View {
        return binding.itemRoot
    }

    override fun getMediaContainer(): ViewGroup {
        return binding.mediaContainer
    }
}
