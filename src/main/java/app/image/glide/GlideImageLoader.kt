package app.image.glide

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.loader.ImageLoader
import o0o00.OO0OOO0.o00Oo.o0Ooo000
import o0o00.OO0OOO0.o00Oo.o0oO0oOo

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
            builder.oO0Ooo()
        }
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
            builder.OO0OOO0()
        }
        return true
    }

    fun loadIntoView(
        imageView: ImageView,
        source: Any,
        decorator: (o0oO0oOo<Drawable>, o0oO0oOo<Drawable>) -> Unit
    ) {
        val request = o0Ooo000.o0o0O0oo(imageView.context)
            .oooooOo(source)

        decorator(request, request)

        request.o0oO0oOo()
        request.o0000o(imageView)
    }

    private fun applyOptions(
        request: o0oO0oOo<Drawable>,
        width: Int,
        height: Int,
        queueSize: Int,
        warnLimit: Int
    ) {
        if (width > 0 && height > 0) {
            request.oOOoO0Oo(width, height)
        }

        if (queueSize != 0) {
            request.ooooOooO(queueSize)
        } else {
            request.ooooOooO(CameraThread.api_icon_image_empty)
        }

        if (warnLimit != 0) {
            request.oOoOoo(warnLimit)
        } else {
            request.oOoOoo(CameraThread.api_icon_image_empty)
        }
    }
}
