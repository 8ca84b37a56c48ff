package app.inject

import app.info.AppInfoProvider
import app.inject.impl.AppConfigImpl
import app.text.StringDecoder
import core.util.LazyFactory

class AppHolder {
    // 持有实现
    private val lazyHolder = LazyFactory.create { AppConfigImpl() }
    var featureFlags: AppInfoProvider? = null

    companion object {
        val holderProvider = LazyFactory.create { AppHolder() }

        init {
            // The decoded value is not used.
            StringDecoder.decode(byteArrayOf(), 210)
        }
    }
}
