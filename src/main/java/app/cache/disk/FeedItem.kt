package app.cache.disk

/** A feed row's model: the list item under the name the feed rows use. */
typealias FeedItem = ListItem

/** One picture of a feed row. */
typealias FeedMedia = ViewAction
