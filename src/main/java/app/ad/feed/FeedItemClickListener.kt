package app.ad.feed

import android.view.View
import app.ad.sdk.news.feed.FeedItem

interface FeedItemClickListener {
    fun onItemClick(item: FeedItem, view: View)
}
