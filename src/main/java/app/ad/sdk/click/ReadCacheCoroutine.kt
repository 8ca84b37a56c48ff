/*
 * Reads the cached JSON for a key from News360Impl's cache file and parses it with Gson into a
 * PageInfo list.
 */
package app.ad.sdk.click

import app.storage.util.TextFiles
import app.transition.model.PageInfo
import com.google.gson.Gson

/**
 * 读缓存文件并解析为列表；无内容或解析失败时返回 null。
 */
fun News360Impl.readCacheCoroutine(cacheKey: String): List<PageInfo>? {
    val file = getCacheFile(cacheKey)
    val json = TextFiles.readText(file.path)
    if (json.isNullOrEmpty()) return null
    // Parse exceptions are printed and turned into null, so a corrupt cache behaves like an absent
    // one.
    return try {
        Gson().fromJson(json, ReadCacheTypeToken().type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
