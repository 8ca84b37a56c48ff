/*
 * Keeps one shared AppHolder, built on the first read of holderProvider, which owns a lazily built
 * AppConfigImpl and an AppInfoProvider slot that callers may set.
 */
package app.inject

import app.info.AppInfoProvider
import app.inject.impl.AppConfigImpl
import app.text.StringDecoder

class AppHolder {
    // 持有实现
    private val lazyHolder = lazy { AppConfigImpl() }
    var featureFlags: AppInfoProvider? = null

    companion object {
        val holderProvider = lazy { AppHolder() }

        init {
            // The decoded value is not used.
            StringDecoder.decode(byteArrayOf(), 210)
        }
    }
}
