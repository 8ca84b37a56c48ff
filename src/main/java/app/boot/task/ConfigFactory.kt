/*
 * Builds the fragment for a feed channel from its index and a FragmentRequest. The request's flags
 * choose a NewsFeedTabFragment's presenter and data source, and its keyMapper, or Contract.api
 * when absent, becomes the image loader.
 */
package app.boot.task

import androidx.fragment.app.Fragment
import app.cache.disk.Contract
import app.cache.disk.DebugLogTree
import app.cache.disk.PageLoader
import app.cache.disk.NewsFeedTabFragment
import app.cache.disk.PageSource
import app.cpu.ads.model.ChannelListProvider
import app.cpu.ads.model.ChannelProvider
import app.crypto.strings.impl.xor.StringCipher
import app.feed.fragment.FragmentRegistry as FeedFragments
import io.reactivex.rxjava3.functions.BiFunction
import text.codec.StringDecoder.decode

class ConfigFactory : BiFunction<Int, FeedFragments.FragmentRequest, Fragment> {
    override fun apply(t: Int, u: FeedFragments.FragmentRequest): Fragment = let {
        val channel = t as Int?
        val param = u as FeedFragments.FragmentRequest?
        if (channel != null && channel == 0) {
            throw RuntimeException(decode(ByteArray(0), 162))
        }
        val config = param?.keyMapper ?: Contract.api
        val isPreLoading = param!!.retained
        val isValid = param.forceRefresh
        val isPreFetching = param.preload
        NewsFeedTabFragment().apply {
            // For the primary SDK type, the preload flag picks ChannelListProvider over
            // ChannelProvider; any other type gets a PageLoader.
            presenter = if (config.isPrimarySdkType()) {
                if (!isPreFetching) ChannelProvider() else ChannelListProvider()
            } else PageLoader(StringCipher.decrypt(ByteArray(0), 61))
            imageLoader = config
            firstLoad = isPreLoading
            useCache = isValid
            // forceRefresh sets useCache and selects PageSource as the data source.
            dataSource = if (isValid) PageSource() else DebugLogTree("")
        }
    }
}
