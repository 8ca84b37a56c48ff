package app.boot.task

import app.cache.disk.Contract
import app.cache.disk.DebugLogTree
import app.cache.disk.FallbackProvider
import app.cache.disk.NewsFeedTabFragment
import app.cache.disk.PageSource
import app.cpu.ads.model.ChannelListProvider
import app.cpu.ads.model.ChannelProvider
import app.crypto.strings.impl.xor.StringCipher
import app.feed.fragment.FeedFragments
import text.codec.StringDecoder.decode

class ConfigFactory : o0O000O.o00Oo.o00Oo.oO0Ooo.o0Ooo000<Any?, Any?, Any> {
    override fun apply(t: Any?, u: Any?): Any = let {
        val channel = t as Int?
        val param = u as FeedFragments.FragmentRequest?
        if (channel != null && channel == 0) {
            throw RuntimeException(decode(ByteArray(0), 162))
        }
        val config = param?.keyMapper ?: Contract.DEFAULTS.api
        val isPreLoading = param!!.retained
        val isValid = param.forceRefresh
        val isPreFetching = param.preload
        NewsFeedTabFragment().apply {
            presenter = if (config.isAvailable()) {
                if (!isPreFetching) ChannelProvider() else ChannelListProvider()
            } else FallbackProvider(StringCipher.decrypt(ByteArray(0), 61))
            imageLoader = config
            firstLoad = isPreLoading
            useCache = isValid
            dataSource = if (isValid) PageSource() else DebugLogTree("")
        }
    }
}
