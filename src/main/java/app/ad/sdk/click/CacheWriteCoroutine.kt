/*
 * Serializes the page list with Gson on the IO dispatcher and writes the JSON to getCacheFile's
 * path, returning the write's result.
 */
package app.ad.sdk.click

import app.transition.model.PageInfo
import app.storage.util.TextFiles
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun News360Impl.writeToCache(allPageInfoList: List<PageInfo>, fileName: String): Boolean {
    return withContext(Dispatchers.IO) {
        val cachedData = try {
            Gson().toJson(allPageInfoList)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // A Gson failure yields null, so false is returned and nothing is written.
        cachedData?.let {
            val cachedFile = getCacheFile(fileName)
            TextFiles.writeText(cachedFile.path, it)
        } ?: false
    }
}
