/*
 * Declares blocking fetches for paged lists, single wallpapers and a feed, plus a suspending
 * permission check.
 */
package app.wallpaper.api

import app.index.model.Posting

interface WallpaperApi {
    fun fetchPage(page: Int, lang: String, count: Int, aspect: Float): List<String?>?

    fun fetchWallpaper(index: Int, lang: String, tag: String, aspect: Float): Posting?

    fun fetchFeed(): Posting?
    suspend fun isAllowed(lang: String, tag: String): Boolean
}
