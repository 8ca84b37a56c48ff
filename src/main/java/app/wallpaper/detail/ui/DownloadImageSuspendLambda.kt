/*
 * Downloads the image of the wallpaper at the fragment's current position and posts the result to
 * the view model. It reads the wallpaper's url and builds an OkHttp request, then runs it
 * synchronously on the calling thread. The response body is decoded into a Bitmap.
 */
package app.wallpaper.detail.ui

import android.graphics.BitmapFactory
import app.cache.ImageUtils
import app.cache.LogProvider
import com.app.main.common.model.Wallpaper
import app.net.HttpClientFactory
import app.text.codec.ByteDecoder
import app.wallpaper.viewmodel.BitmapState
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import okhttp3.Request
import support.text.StringDecoder

internal suspend fun WallpaperDetailFragment.downloadImage() {
    ImageUtils.let {
        // Throws if currentPosition is out of range or the element is not a Wallpaper.
        val trackInfo = wallpapers[currentPosition] as Wallpaper
        val url = trackInfo.url
        val request: Request = Request.Builder()
            .url(url)
            .build()
        val client = HttpClientFactory.create(
            false,
            false
        )
        // execute throws on network failure and the exception propagates; use closes the response
        // even then.
        val bitmap = client.newCall(request).execute().use { response ->
            LogProvider.logger.logError(
                StringDecoder.decode(
                    byteArrayOf(),
                    171
                )
            )
            // The result is null when the body is missing or cannot be decoded, and that null is
            // still posted.
            val bitmap = BitmapFactory.decodeStream(response.body?.byteStream())
            LogProvider.logger.logError(
                ByteDecoder.decode(
                    byteArrayOf(),
                    225
                )
            )
            bitmap
        }
        // postValue hands the bitmap to observers from any thread.
        viewModel.bitmap.postValue(bitmap)
    }
}
