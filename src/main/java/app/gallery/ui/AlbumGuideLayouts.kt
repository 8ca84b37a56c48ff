package app.gallery.ui

import cn.wvandroidutq.hdyctsalloy.R

/** Layouts of the album guide and recycle-bin dialogs. */
object AlbumGuideLayouts {
    @JvmField
    val cleanupx_dialog_album_guide = R.layout.cleanupx_dialog_album_guide

    @JvmField
    val cleanupx_dialog_recycled_confirm = R.layout.cleanupx_dialog_recycled_confirm

    @JvmField
    val cleanupx_item_recycled = R.layout.cleanupx_item_recycled

    @JvmField
    val cleanupx_activity_preview = R.layout.cleanupx_activity_preview

    @JvmField
    val cleanupx_item_gallery_preview = R.layout.cleanupx_item_gallery_preview
}
