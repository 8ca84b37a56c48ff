package app.news.detail

import permission.LogTag
import permission.RequestConfig
import app.storage.util.AppHolder
import ads.cpu.feed.SdkInitializer
import app.security.text.codec.impl.StringCipher
import lib.strings.StringDecoder

/**
 * Loads the category for the current user's info and initialises the SDK with it.
 */
suspend fun NewsDetailParams.loadTT() {
    val handler = RequestConfig.value.getCurrentHandler()
    val userId = handler?.userInfo
    var loadedCategory: String? = null

    if (userId.isNullOrEmpty()) {
        LogTag.info(StringDecoder.decode(byteArrayOf(), 198), StringCipher.decrypt(byteArrayOf(), 77))
    } else {
        val newsService = newsService.value
        loadedCategory = newsService.getTTConfig(userId)
        category = loadedCategory
    }

    // Without user info nothing was loaded, so null is passed on.
    SdkInitializer.initSdk(AppHolder.getContext(), loadedCategory)
}
