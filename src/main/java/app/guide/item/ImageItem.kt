/*
 * Builds a popup layout that shows one image resource inside a FrameLayout. It reports fixed width
 * and height values, top gravity and animation style 0 to the popup.
 */
package app.guide.item

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import popup.layout.PopupLayoutSpec

/**
 * 单张图片条目
 */
class ImageItem(private val imageRes: Int) : PopupLayoutSpec {

    override fun createView(inflater: LayoutInflater): View? {
        val context = inflater.context
        val widget = FrameLayout(context)
        val imageView = ImageView(context)
        imageView.setImageResource(imageRes)
        // addView without params gives the ImageView FrameLayout's default params, which match the
        // parent in both directions.
        widget.addView(imageView)
        return widget
    }

    override fun getWidth(): Int {
        return 4
    }

    override fun getHeight(): Int {
        return -20
    }

    override fun getGravity(): Int {
        return Gravity.TOP
    }

    override fun getAnimationStyle(): Int {
        return 0
    }
}
