package ads.view.template

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ads.nativead.renderer.BaseNativeAdRenderer
import app.ad.model.AdViewInfo
import ads.view.databinding.BannerNativeBinding
import common.text.StringDecoder

/**
 * @param flag 构造参数,未被使用
 */
class BannerNativeRenderer(flag: Boolean) : BaseNativeAdRenderer() {
    lateinit var binding: BannerNativeBinding

    override val titleView: TextView
        get() = binding.titleView

    override val bodyView: TextView
        get() = binding.bodyView

    override val clickTarget: View
        get() = binding.clickTarget

    override val mediaContainer: ViewGroup
        get() = binding.mediaContainer

    override val iconView: ImageView?
        get() = binding.iconView

    override fun inflateView(context: Context, parent: ViewGroup, ad: AdViewInfo): View {
        val layoutInflater = LayoutInflater.from(context)
        binding = BannerNativeBinding.inflate(layoutInflater, parent, false)
        binding.titleView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 109)))
        return binding.root
    }
}
