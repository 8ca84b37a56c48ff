/*
 * Maps each feed item to the binder class that draws it, comparing the item's footer against
 * decoded keys and otherwise asking the router.
 */
package app.ad.feed

import app.ad.sdk.news.feed.FeedItem
import app.common.text.codec.impl.StringDecoder

// Picks the binder class that renders a feed item, based on the item's type string.
class FeedTypeResolver(val router: FeedRouter) : kotlin.jvm.functions.Function2<Int, Any, Any> {
    override fun invoke(position: Int, item: Any): Any {
        // Throws ClassCastException if the item is not this SDK's FeedItem.
        val feed = item as FeedItem
        val style = feed.footer

        // Branches are tried in order, so the first matching key wins.
        return when (style) {
            StringDecoder.decode(byteArrayOf(), 127) -> VideoFeedAdapter::class
            StringDecoder.decode(byteArrayOf(), (63 xor 0) xor 0) -> ImageFeedAdapter::class
            StringDecoder.decode(byteArrayOf(), (129 xor 64) xor 0) -> router.resolveClass(feed)
            StringDecoder.decode(byteArrayOf(), 108) -> FeedAdAdapter::class
            else -> router.resolveClass(feed)
        }
    }
}
