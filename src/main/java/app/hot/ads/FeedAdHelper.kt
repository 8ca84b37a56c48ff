package app.hot.ads

import androidx.fragment.app.FragmentActivity
import app.base.ad.feed.FeedAdManager
import lib.search.model.OnlineSearchModel

/** Sets up a news list's ad rows: their ad slot, and the handler that fills them. */
object FeedAdHelper {
    fun initFeedAd(activity: FragmentActivity, adapter: OnlineSearchModel, adKey: String) {
        adapter.adKey = adKey
        adapter.adOwner = activity
    }

    fun bindFeedAdHandler(activity: FragmentActivity, adapter: OnlineSearchModel, handler: FeedAdManager.FeedAdHandler?) {
        adapter.adOwner = activity
        adapter.adHandler = handler
    }
}
