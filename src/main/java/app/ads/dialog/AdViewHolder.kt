/*
 * Supplies a native-ad renderer with the views of one inflated ad layout: inflateView creates the
 * binding, and every getter then reads its view from that binding. Each getter needs inflateView
 * to have run first.
 */
package app.ads.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.lock.screen.empty.res.databinding.EsContentAdViewBinding
import ads.nativead.renderer.BaseNativeAdRenderer
import app.ad.model.AdViewInfo

class AdViewHolder : BaseNativeAdRenderer() {

    /**
     * Reading this before inflateView throws, since lateinit has no value yet; each inflateView
     * call replaces it.
     */
    lateinit var binding: EsContentAdViewBinding

    override fun getBodyView(): TextView = binding.bodyView
    override fun getClickTarget(): View = binding.progressText
    override fun getCtaView(): TextView = binding.ctaView
    override fun getTitleView(): TextView = binding.titleView
    override fun getIconView(): ImageView = binding.iconView
    override fun getImageView(): ImageView = binding.imageView
    override fun getMediaContainer(): ViewGroup = binding.mediaContainer


    override fun inflateView(context: Context, container: ViewGroup, viewInfo: AdViewInfo): View {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false, so the returned root is not yet added to container.
        binding = EsContentAdViewBinding.inflate(inflater, container, false)

        return binding.root
    }

}
