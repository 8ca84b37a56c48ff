package app.base.ad.feed

import android.view.ViewGroup
import ads.nativead.host.HostCallback
import ads.nativead.hostimpl.ViewGroupHost
import ads.splash.SplashAdController
import androidx.lifecycle.LifecycleOwner
import app.functional.ValueConsumer
import app.model.EntryKey
import app.render.DefaultAdRenderer

/** Makes the handlers that put a feed's native ads into its ad rows. */
class FeedAdManager private constructor() {

    fun createHandler(adKey: String): FeedAdHandler = FeedAdHandler(adKey)

    /** Puts the ads of one feed (ad slot [adKey]) into its rows, and closes them when the feed pauses. */
    class FeedAdHandler(val adKey: String) {
        private val shown = ArrayList<HostCallback>()

        fun bind(owner: LifecycleOwner, container: ViewGroup, entry: EntryKey) {
            entry.owner?.close()
            container.removeAllViews()
            entry.owner = SplashAdController.getInstance().load(
                adKey, ViewGroupHost(container), owner, entry.first ?: entry.second ?: DefaultAdRenderer(),
                ValueConsumer { }
            )?.also { shown.add(it) }
        }

        fun onPause() {
            shown.forEach { it.close() }
            shown.clear()
        }
    }

    companion object {
        private val holder by lazy { FeedAdManager() }

        @JvmStatic
        fun getInstance(): FeedAdManager = holder
    }
}
