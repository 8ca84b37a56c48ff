/*
 * Dialog fragment that inflates a data-binding layout, draws a rounded semi-transparent dark
 * background and plays an animation once the activity exists. The binding is assigned in
 * createBinding, which must run before onActivityCreated reads it. onStart clears the window dim
 * so content behind the dialog stays visible.
 */
package app.wallpaper.dialog

import android.os.Bundle
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.common.fragment.BaseBindingFragment
import app.ui.core.widget.drawable.GuideBackgroundDrawable
import app.feature.theme.wallpaper.databinding.WallpaperDialogAniBinding
import app.security.strings.codec.impl.StringDecoder
import toolkit.ui.util.display.dpToPx

class WallpaperPreviewDialog : BaseBindingFragment() {

    /**
     * Reading this before createBinding runs throws.
     */
    lateinit var binding: WallpaperDialogAniBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = WallpaperDialogAniBinding.inflate(inflater, container, false)
        return binding
    }

    // Wrap-content height
    override fun getLayoutHeight() = -2

    override fun createBackground(): Drawable {
        // Semi-transparent dark background color
        val bg = GuideBackgroundDrawable(context, 0xCC222222.toInt())
        context?.let {
            // The radius is only set when a context exists; otherwise the corners keep the
            // drawable's default.
            bg.setRadius(it.dpToPx(10))
        }
        return bg
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.animationView.setAnimation(StringDecoder.decode(byteArrayOf(), 51))
        binding.animationView.playAnimation()
        // The listener is added after playback starts and is given this dialog.
        binding.animationView.addAnimatorListener(WallpaperAnimationListener(this))
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        // Zero removes the darkening behind the dialog; attributes are reassigned so the window
        // applies it.
        params?.dimAmount = 0f
        window?.attributes = params
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
