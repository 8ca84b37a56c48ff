/*
 * Loads an image source into an ImageView through Glide. The fit-center and center-crop loads both
 * go through loadIntoView, whose lambda applies size, placeholder and error options and then the
 * scaling mode. Animation is then turned off and the request is started into the view.
 */
package app.image.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.loader.ImageLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

class GlideImageLoader : ImageLoader {

    override fun load(
        imageView: ImageView,
        source: Any,
        queueSize: Int,
        warnLimit: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadIntoView(imageView, source) { request, builder ->
            applyOptions(request, width, height, queueSize, warnLimit)
            builder.fitCenter()
        }
        // The method returns true whatever happens to the Glide request, since that outcome is
        // never observed here.
        return true
    }

    override fun loadFallback(
        imageView: ImageView,
        source: Any,
        queueSize: Int,
        warnLimit: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadIntoView(imageView, source) { request, builder ->
            applyOptions(request, width, height, queueSize, warnLimit)
            builder.centerCrop()
        }
        return true
    }

    fun loadIntoView(
        imageView: ImageView,
        source: Any,
        decorator: (RequestBuilder<Drawable>, RequestBuilder<Drawable>) -> Unit
    ) {
        val request = Glide.with(imageView.context)
            .load(source)

        // The same builder is passed as both lambda arguments, so options set through either name
        // go onto one request.
        decorator(request, request)

        request.dontAnimate()
        request.into(imageView)
    }

    private fun applyOptions(
        request: RequestBuilder<Drawable>,
        width: Int,
        height: Int,
        queueSize: Int,
        warnLimit: Int
    ) {
        // The size is overridden only when both sides are positive; for example, 200x0 keeps
        // Glide's own sizing.
        if (width > 0 && height > 0) {
            request.override(width, height)
        }

        // A zero queueSize or warnLimit counts as unset and falls back to
        // CameraThread.api_icon_image_empty.
        if (queueSize != 0) {
            request.placeholder(queueSize)
        } else {
            request.placeholder(CameraThread.api_icon_image_empty)
        }

        if (warnLimit != 0) {
            request.error(warnLimit)
        } else {
            request.error(CameraThread.api_icon_image_empty)
        }
    }
}
