package app.cleanup.res

/** Drawable ids of the cleaning pages. */
object CleanupResources {
    @JvmField
    val cleanup_icon_arrow_up_white: Int = R.drawable.cleanup_icon_arrow_up_white

    @JvmField
    val cleanup_icon_arrow_down_white: Int = R.drawable.cleanup_icon_arrow_down_white
}
