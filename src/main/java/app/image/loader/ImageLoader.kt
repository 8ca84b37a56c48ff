/*
 * Contract for loading an image model into an ImageView with placeholder, error and size values,
 * each call reporting success as a Boolean.
 */
package app.image.loader

import android.widget.ImageView

interface ImageLoader {

    fun load(
            view: ImageView,
            model: Any,
            placeholder: Int,
            error: Int,
            width: Int,
            height: Int
    ): Boolean;

    fun loadFallback(
            view: ImageView,
            model: Any,
            placeholder: Int,
            error: Int,
            width: Int,
            height: Int
    ): Boolean;

}
