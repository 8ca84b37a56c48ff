package app.cleanup.resources

/** Layout ids of the WeChat/QQ page's menu rows. */
object Layouts {
    val cleanup_item_menu = R.layout.cleanup_item_menu
}
