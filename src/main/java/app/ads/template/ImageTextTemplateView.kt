package app.ads.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.cache.disk.LayoutIds
import app.ads.nativead.ui.views.binding.ImageTextTemplateBinding
import app.ad.model.AdViewInfo
import ads.nativead.renderer.BaseNativeAdRenderer

class ImageTextTemplateView : BaseNativeAdRenderer() {
    lateinit var binding: ImageTextTemplateBinding

    override fun inflateView(context: Context, group: ViewGroup, adViewInfo: AdViewInfo): View {
        val inflater = LayoutInflater.from(context)
        binding = ViewDataBinding.inflateInternal<ImageTextTemplateBinding>(
            inflater, LayoutIds.nf__ad_tmpl_image_text, group, false, null
        )
        return binding.root
    }

    override val clickTarget: View get() = binding.clickArea
    override val iconView: ImageView get() = binding.icon
    override val titleView: TextView get() = binding.title
    override val bodyView: TextView get() = binding.body
    override val ctaView: TextView get() = binding.cta
    override val mediaContainer: ViewGroup get() = binding.mediaContainer
}
