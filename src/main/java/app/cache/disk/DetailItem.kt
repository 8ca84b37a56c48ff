/*
 * Adapts a NewsItem to the FeedItem display fields, mapping each image to an ImageUrlAction and
 * turning missing optional values into empty strings.
 */
package app.cache.disk

class DetailItem(scene: String, val info: NewsItem) : FeedItem(scene) {

    /**
     * Computed once; a null imageList yields an empty list.
     */
    val items: List<FeedMedia> = info.imageList
        ?.map { ImageUrlAction(it) }
        .orEmpty()

    override val actions: List<FeedMedia>
        get() = items

    override val title: CharSequence
        get() = info.publishDate

    override val footer: String
        get() = info.category ?: ""

    override val subtitle: String
        get() = info.url ?: ""

    override val summary: CharSequence
        get() = info.source

    override val description: String
        get() = info.display ?: ""

    override val hint: CharSequence
        get() = info.title

}
