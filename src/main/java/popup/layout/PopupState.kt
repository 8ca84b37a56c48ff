package popup.layout

import android.view.View

/**
 * Mutable layout state of a popup (alpha, focusable, touchable, offset, anchor view).
 */
class PopupState {
    @JvmField
    var alpha: Int = 255
    @JvmField
    var focusable: Boolean = false
    @JvmField
    var touchable: Boolean = true
    @JvmField
    var offsetX: Int = 0
    @JvmField
    var offsetY: Int = 0
    @JvmField
    var anchorView: View? = null
}
