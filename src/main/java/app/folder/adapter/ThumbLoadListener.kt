package app.folder.adapter

import android.graphics.drawable.Drawable
import app.folder.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Hides a thumbnail's loading text once its image is in. */
class ThumbLoadListener(private val holder: BaseViewHolder) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean = false

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        holder.setVisible(R.id.item_thumb_tv_loading, false)
        return false
    }
}
