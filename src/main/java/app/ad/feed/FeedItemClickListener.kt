/*
 * Callback through which feed holders report a click on their bound item.
 */
package app.ad.feed

import android.view.View
import app.cache.disk.FeedItem

interface FeedItemClickListener {
    fun onItemClick(item: FeedItem, view: View)
}
