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
    lateinit var binding: SimpleNativeBinding

    override val titleView: TextView?
        get() = binding.titleView

    override val ctaView: TextView?
        get() = binding.ctaView

    override val mediaContainer: ViewGroup?
        get() = binding.mediaContainer

    override val clickTarget: View
        get() = binding.clickTarget

    override val iconView: ImageView
        get() = binding.iconView

    override fun inflateView(context: Context, parent: ViewGroup, ad: AdViewInfo): View {
        val layoutInflater = LayoutInflater.from(context)
        binding = SimpleNativeBinding.inflate(layoutInflater, parent, false)
        return binding.root
    }
}
