/*
 * Writes text to a named cache file; null or empty text returns false without writing.
 */
package app.ad.sdk.click

import app.storage.util.TextFiles

internal suspend inline fun CacheFiles.writeHistory(fileName: String, text: String?): Boolean {
    return if (text.isNullOrEmpty()) {
        false
    } else {
        TextFiles.writeText(getCacheFile(fileName).path,text)
    }
}
