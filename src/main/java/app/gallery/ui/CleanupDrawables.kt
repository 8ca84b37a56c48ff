package app.gallery.ui

import cn.wvandroidutq.hdyctsalloy.R

/** Check-box drawables of the recycle bin. */
object CleanupDrawables {
    @JvmField
    val cleanupx_checkbox_selected = R.drawable.cleanupx_checkbox_selected

    @JvmField
    val cleanupx_checkbox_unselected = R.drawable.cleanupx_checkbox_unselected

    @JvmField
    val cleanupx_checkbox_white_unselectd = R.drawable.cleanupx_checkbox_white_unselectd
}
