/*
 * Reads the named cache file's text through its resolved path.
 */
package app.ad.sdk.click

import app.storage.util.TextFiles

internal suspend inline fun CacheFiles.readHistory(fileName: String) =
    TextFiles.readText(getCacheFile(fileName).path)
