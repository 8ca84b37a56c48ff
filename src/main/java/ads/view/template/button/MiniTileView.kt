/*
 * Supplies a native ad renderer whose views all come from one MiniTile layout binding. inflateView
 * creates the binding and returns its root, and each getter hands back one child view of that same
 * binding.
 */
package ads.view.template.button

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ad.model.AdViewInfo
import ads.nativead.renderer.BaseNativeAdRenderer
import app.ads.view.binding.MiniTileBinding

class MiniTileView : BaseNativeAdRenderer() {

    /**
     * Set only by inflateView, so any getter called before it throws, because this lateinit
     * property is still uninitialized.
     */
    lateinit var binding: MiniTileBinding

    override fun inflateView(context: Context, parent: ViewGroup, adViewInfo: AdViewInfo): View {
        // The root is not attached to parent here; the caller adds it.
        binding = MiniTileBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }

    override fun getClickTarget(): View {
        return binding.clickTarget
    }

    override fun getImageView(): ImageView {
        return binding.imageView
    }

    override fun getBodyView(): TextView {
        return binding.bodyView
    }

    override fun getTitleView(): TextView {
        return binding.titleView
    }

    override fun getCtaView(): TextView {
        return binding.ctaView
    }
}
