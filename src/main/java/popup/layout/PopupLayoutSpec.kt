package popup.layout

import android.view.LayoutInflater
import android.view.View

/**
 * Defines how the popup view is created and laid out.
 */
interface PopupLayoutSpec {
    fun createView(inflater: LayoutInflater): View?
    fun getWidth(): Int
    fun getHeight(): Int
    fun getGravity(): Int
    fun getAnimationStyle(): Int
}
