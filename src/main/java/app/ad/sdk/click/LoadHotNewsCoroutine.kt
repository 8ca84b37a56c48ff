/*
 * Applies the same handler checks as loadHotCoroutine. It passes the caller's page as dataLength
 * and category as keyWords, uses channel 15, and reads its count from secondaryKey. Each branch
 * returns its own decoded tag-1 message.
 */
package app.ad.sdk.click

import app.common.text.codec.core.StringDecoder
import app.functional.TaggedValue
import permission.RequestConfig
import app.transition.model.PageInfo
import strings.cipher.TextDecoder

/**
 * 加载热点新闻 —— 挂起版本。
 *
 * 当前处理器须为 kind 1 且路径非空，再用 `secondaryKey` 解析出的 id（默认 1022）请求列表。
 */
suspend fun CpuAdLoader.loadHotNewsCoroutine(page: Int, category: String?): TaggedValue<List<PageInfo>> {
    val handler = RequestConfig.value.getCurrentHandler()
    val result: TaggedValue<List<PageInfo>>? =
        if (handler == null) {
            TaggedValue(1, StringDecoder.decode(byteArrayOf(), 102))
        } else if (handler.matchesKind(1)) {
            val route = handler.path
            if (route.isEmpty()) {
                TaggedValue(1, TextDecoder.decode(byteArrayOf(), 224))
            } else {
                // "30" gives 30, and blank or non-numeric text gives 1022.
                val primaryKey = CpuAdLoader.secondaryKey.value.toIntOrNull() ?: 1022
                CpuAdLoader.run { loadCpuAds(
                    dataLength = page,
                    adSpaceId = route,
                    maxCount = primaryKey,
                    channelId = 15,
                    keyWords = category
                ) }
            }
        } else {
            TaggedValue(1, TextDecoder.decode(byteArrayOf(), 192))
        }
    // A null loader result becomes a tag-1 message, so the function never returns null.
    return result ?: TaggedValue(1, TextDecoder.decode(byteArrayOf(), 29))
}
