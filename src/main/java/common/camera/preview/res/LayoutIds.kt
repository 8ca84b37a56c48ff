package common.camera.preview.res

/** The preview button's layout. */
object LayoutIds {
    @JvmField
    val preview_view_progress_btn = R.layout.preview_view_progress_btn
}
