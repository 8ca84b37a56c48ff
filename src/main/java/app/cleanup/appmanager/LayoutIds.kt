package app.cleanup.appmanager

/** Layout ids of the app manager module, taken from its R. */
object LayoutIds {
    @JvmField val cleanup_item_app_manager_page_install_time = R.layout.cleanup_item_app_manager_page_install_time
}
