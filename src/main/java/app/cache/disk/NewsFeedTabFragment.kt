package app.cache.disk

import ad.sdk.config.SdkConfig
import androidx.fragment.app.Fragment

/** Host of the news feed channel tabs, set up by the feed factory. */
class NewsFeedTabFragment : Fragment() {
    var presenter: ApiHolder.PageSource? = null
    var imageLoader: SdkConfig? = null
    var firstLoad: Boolean = false
    var useCache: Boolean = false
    var dataSource: EventCallbacks.Listener? = null
}
