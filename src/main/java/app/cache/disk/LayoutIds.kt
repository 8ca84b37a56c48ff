package app.cache.disk

/** Layout ids of the news feed rows. */
object LayoutIds {
    @JvmField val nf__item_new_feed_1 = R.layout.nf__item_new_feed_1
    @JvmField val nf_fragment_scenes_task = R.layout.nf_fragment_scenes_task
}
