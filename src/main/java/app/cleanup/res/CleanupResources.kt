package app.cleanup.res

/** Drawable ids of the cleaning pages. */
object CleanupResources {
    @JvmField
    val cleanup_icon_arrow_up_white: Int = R.drawable.cleanup_icon_arrow_up_white

    @JvmField
    val cleanup_icon_arrow_down_white: Int = R.drawable.cleanup_icon_arrow_down_white

    @JvmField
    val cleanup_box_select_all_selet: Int = R.drawable.cleanup_box_select_all_selet

    @JvmField
    val cleanup_box_select_all_nor: Int = R.drawable.cleanup_box_select_all_nor

    @JvmField
    val cleanup_box_recovery_selet: Int = R.drawable.cleanup_box_recovery_selet

    @JvmField
    val cleanup_box_recovery_nor: Int = R.drawable.cleanup_box_recovery_nor

    @JvmField
    val cleanup_icon_arrow_down_black: Int = R.drawable.cleanup_icon_arrow_down_black

    @JvmField
    val cleanup_icon_arrow_up_black: Int = R.drawable.cleanup_icon_arrow_up_black

    @JvmField
    val cleanup_images_recycle_empty: Int = R.drawable.cleanup_images_recycle_empty

    @JvmField
    val cleanup_video_recycle_empty: Int = R.drawable.cleanup_video_recycle_empty
}
