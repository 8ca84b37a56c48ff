package app.ads.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.cache.disk.LayoutIds
import app.ads.nativead.ui.views.binding.MediaTemplateBinding
import app.ad.model.AdViewInfo
import ads.nativead.renderer.BaseNativeAdRenderer

class MediaTemplateView : BaseNativeAdRenderer() {
    lateinit var binding: MediaTemplateBinding

    override fun inflateView(context: Context, group: ViewGroup, adViewInfo: AdViewInfo): View {
        val inflater = LayoutInflater.from(context)
        binding = ViewDataBinding.inflateInternal<MediaTemplateBinding>(
            inflater, LayoutIds.nf__ad_tmpl_media_p, group, false, null
        )
        return binding.root
    }

    override val clickTarget: View get() = binding.clickArea
    override val iconView: ImageView get() = binding.icon
    override val titleView: TextView get() = binding.title
    override val ctaView: TextView get() = binding.cta
    override val mediaContainer: ViewGroup get() = binding.mediaContainer
}
