/*
 * Renders a native ad into a full-size layout and hands its title, icon, body, image and media
 * views to BaseNativeAdRenderer through getter overrides. inflateView must run before any getter,
 * because each getter reads the lateinit binding that inflateView assigns. Inflating also starts a
 * Lottie animation that loops without end.
 */
package ads.view.template

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.nativead.renderer.BaseNativeAdRenderer
import app.ad.model.AdViewInfo
import ads.ui.view.binding.NativeAdFullBinding
import ads.util.text.codec.impl.StringDecoder
import com.airbnb.lottie.LottieDrawable

class NativeAdFullView : BaseNativeAdRenderer() {

    lateinit var binding: NativeAdFullBinding

    override fun inflateView(
        context: Context,
        parent: ViewGroup,
        adViewInfo: AdViewInfo
    ): View {
        binding = NativeAdFullBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        // The assets folder and the animation name both come from decode calls made at inflate
        // time. Setting repeatCount to INFINITE before playAnimation makes the animation loop
        // instead of playing once.
        binding.lottieView.apply {
            this.imageAssetsFolder = StringDecoder.decode(byteArrayOf(), 142)
            this.setAnimation(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 219))
            this.repeatCount = LottieDrawable.INFINITE
            this.playAnimation()
        }
        return binding.root
    }

    override fun getClickTarget(): View {
        return binding.clickArea
    }

    override fun getTitleView() = binding.titleText

    override fun getIconView() = binding.iconImage

    override fun getBodyView() = binding.bodyText

    override fun getImageView() = binding.mainImage

    override fun getMediaContainer() = binding.mediaContainer

}
