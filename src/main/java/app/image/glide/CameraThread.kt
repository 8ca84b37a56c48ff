package app.image.glide

import cn.wvandroidutq.hdyctsalloy.R

/** Drawable id of the image loader's placeholder and error picture, taken from the app's R. */
object CameraThread {
    const val api_icon_image_empty = R.drawable.api_icon_image_empty
}
