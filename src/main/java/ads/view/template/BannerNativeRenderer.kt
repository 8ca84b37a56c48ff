/*
 * Inflates the banner native layout through view binding and hands its title, body, click target,
 * media container and icon views to the base renderer. inflateView must run first, because every
 * getter reads the lateinit binding and throws until it is set.
 */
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

    override fun getTitleView(): TextView = binding.titleView

    override fun getBodyView(): TextView = binding.bodyView

    override fun getClickTarget(): View = binding.clickTarget

    override fun getMediaContainer(): ViewGroup = binding.mediaContainer

    override fun getIconView(): ImageView? = binding.iconView

    override fun inflateView(context: Context, parent: ViewGroup, ad: AdViewInfo): View {
        val layoutInflater = LayoutInflater.from(context)
        binding = BannerNativeBinding.inflate(layoutInflater, parent, false)
        // The decoded string must be a color form that Color.parseColor accepts, or inflation
        // throws IllegalArgumentException.
        binding.titleView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 109)))
        return binding.root
    }
}
