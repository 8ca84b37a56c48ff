/*
 * Glide listener for ImageViewHolder cells: when the image is ready it hides the loading label,
 * and when loading fails the label stays visible. Returning false from both lets Glide go on to
 * update the target as usual.
 */
package app.changebg.adapter

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener constructor(val holder: ImageViewHolder) : RequestListener<Drawable> {

    override fun onLoadFailed(glideException: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(drawable: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        holder.loadingView.visibility = View.GONE
        return false
    }
}
