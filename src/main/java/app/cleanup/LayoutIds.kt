package app.cleanup

/** Layout ids of the cleanup checklist's rows. */
object LayoutIds {
    @JvmField val cleanup_item_point = R.layout.cleanup_item_point
}
