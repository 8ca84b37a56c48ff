package app.base.ui.core.config.dialog

import app.framework.baseAppComponent
import cn.wvandroidutq.hdyctsalloy.R

/** Sizes and theme of the app's dialogs. */
object DialogSize {

    /** Theme of a dialog window: no title, no frame, transparent window. */
    fun themeResId(): Int = R.style.dlg_dialog_theme

    fun screenWidth(): Int = baseAppComponent.context().resources.displayMetrics.widthPixels

    fun screenHeight(): Int = baseAppComponent.context().resources.displayMetrics.heightPixels

    /** Default dialog width: 80% of the screen. */
    fun width(): Int = (screenWidth() * 0.8f).toInt()

    /** Default dialog height: as tall as its content. */
    fun height(): Int = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
}
