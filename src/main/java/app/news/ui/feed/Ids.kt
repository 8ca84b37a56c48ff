package app.news.ui.feed

/**
 * View ids of the news feed layouts.
 */
object Ids {
    @JvmField
    val container_layout = R.id.container_layout
}
