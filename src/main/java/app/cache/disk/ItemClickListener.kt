/*
 * Forwards every feed item click, together with its view, to the NewsFeedListFragment's onClick.
 */
package app.cache.disk

import android.view.View
import app.ad.feed.FeedItemClickListener

class ItemClickListener(val handler: NewsFeedListFragment) : FeedItemClickListener {
    override fun onItemClick(item: ListItem, view: View) {
        handler.onClick(item, view)
    }
}
