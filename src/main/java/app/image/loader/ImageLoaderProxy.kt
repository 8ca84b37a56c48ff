/*
 * Forwards image-loading calls to a held ImageLoader delegate, reached through one lazily created
 * shared instance. Each call fetches the delegate through resolveDelegate, which logs when none is
 * set. When no delegate is set, the call returns false instead of throwing, so a delegate must be
 * stored before any load can succeed.
 */
package app.image.loader

import android.widget.ImageView
import app.functional.ValueConsumer
import api.ValueHolder

class ImageLoaderProxy : ValueHolder<ImageLoader>(), ImageLoader {

    fun resolveDelegate(deps: ValueConsumer<*>? = null): ImageLoader? {
        if (delegate == null) {
            ImageCacheKey.info(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 201),
                    o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 202))
        }
        return delegate
    }

    override fun load(
            view: ImageView,
            model: Any,
            placeholder: Int,
            error: Int,
            width: Int,
            height: Int
    ): Boolean {
        return resolveDelegate()?.load(view, model, placeholder, error, width, height) ?: false
    }

    override fun loadFallback(
            view: ImageView,
            model: Any,
            placeholder: Int,
            error: Int,
            width: Int,
            height: Int): Boolean {
        return resolveDelegate()?.loadFallback(view, model, placeholder, error, width, height) ?: false
    }

    fun loadSized(
            view: ImageView,
            model: Any,
            placeholder: Int = 0,
            width: Int = 0,
            height: Int = 0
    ): Boolean {
        // Passes placeholder as the error image too, so a failed load shows the same drawable;
        // zero defaults go through unchanged.
        return loadFallback(view, model, placeholder, placeholder, width, height)
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first accesses still get a
         * single proxy.
         */
        val instance by lazy { ImageLoaderProxy() }

        init {
            // decoded once when the class is loaded; the result is not kept
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 181)
        }
    }

}
