/*
 * Fetches the first page of a hot list through loadCpuAds. It runs only when the current
 * RequestConfig handler exists, matches kind 1 and has a non-empty path. Each failed check returns
 * a TaggedValue tagged 1 that carries a decoded message instead of data.
 */
package app.ad.sdk.click

import app.common.text.codec.core.StringDecoder
import app.functional.TaggedValue
import permission.RequestConfig
import app.transition.model.PageInfo
import strings.cipher.TextDecoder

/**
 * 加载热门列表（第 1 页）—— 挂起版本。
 *
 * 当前处理器须为 kind 1 且路径非空，再用 `primaryKey` 解析出的 id（默认 1090）请求列表。
 */
suspend fun CpuAdLoader.loadHotCoroutine(): TaggedValue<List<PageInfo>> {
    val handler = RequestConfig.value.getCurrentHandler()
    val result: TaggedValue<List<PageInfo>>? =
        if (handler == null) {
            TaggedValue(1, StringDecoder.decode(byteArrayOf(), 245))
        } else if (handler.matchesKind(1)) {
            val route = handler.path
            if (route.isEmpty()) {
                TaggedValue(1, TextDecoder.decode(byteArrayOf(), 223))
            } else {
                // A non-numeric primaryKey such as "abc" falls back to 1090, while "20" gives 20.
                val primaryKey = CpuAdLoader.primaryKey.value.toIntOrNull() ?: 1090
                CpuAdLoader.run { loadCpuAds(
                    dataLength = 1,
                    adSpaceId = route,
                    maxCount = primaryKey,
                    channelId = 19,
                    keyWords = null
                ) }
            }
        } else {
            TaggedValue(1, StringDecoder.decode(byteArrayOf(), 19))
        }
    // If loadCpuAds yields null, a tag-1 message result replaces it, so callers never receive
    // null.
    return result ?: TaggedValue(1, TextDecoder.decode(byteArrayOf(), 99))
}
