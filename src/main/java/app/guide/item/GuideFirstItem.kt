/*
 * Describes the first guide step as a popup layout. It inflates its binding and forwards debounced
 * taps on the guide image to the optional listener. It reports a fixed width, height, top gravity
 * and animation style to the popup.
 */
package app.guide.item

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import popup.layout.PopupLayoutSpec
import app.clicks.setOnDebouncedClick
import app.ui.modules.quavilor.databinding.QuavilorItemGuideFirstBinding

class GuideFirstItem(private val clickListener: View.OnClickListener?): PopupLayoutSpec {
    override fun createView(inflater: LayoutInflater): View? {
        val binding = QuavilorItemGuideFirstBinding.inflate(inflater)
        // With a null listener, taps do nothing.
        binding.guideImage.setOnDebouncedClick {
            clickListener?.onClick(it)
        }
        return binding.root
    }

    override fun getWidth(): Int {
        return 4
    }

    override fun getHeight(): Int {
        return 90
    }

    override fun getGravity(): Int {
        return Gravity.TOP
    }

    override fun getAnimationStyle(): Int {
        return -18
    }
}
