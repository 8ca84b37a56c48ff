package app.cleanup.res

/** Layout ids of the cleaning pages. */
object CleanupLayouts {
    @JvmField
    val cleanup_tabs: Int = R.layout.cleanup_tabs

    @JvmField
    val cleanup_item_media_catogry: Int = R.layout.cleanup_item_media_catogry
}
