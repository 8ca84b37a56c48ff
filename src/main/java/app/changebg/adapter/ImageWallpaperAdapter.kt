/*
 * Binds TrackInfo items to wallpaper cards. Each bind shows three text fields, sizes the image
 * view from trackNumber and discNumber, and loads the image with Glide at that same size, with a
 * BigImageLoadListener attached to the holder. Card taps report the card, its adapter position and
 * the item's uri.
 */
package app.changebg.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.bumptech.glide.Glide
import app.changebg.R
import app.card.model.TrackInfo
import app.clicks.setOnDebouncedClick

class ImageWallpaperAdapter(val listener: OnImageClickListener) :
    ItemViewBinder<TrackInfo, WallpaperItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WallpaperItemViewHolder {
        return WallpaperItemViewHolder(inflater.inflate(R.layout.wallpaper_item_show_image, parent,  false))
    }

    override fun onBindViewHolder(holder: WallpaperItemViewHolder, item: TrackInfo) {
        holder.card.setOnDebouncedClick {
            listener.onItemClick(holder.card, holder.adapterPosition, item.uri)
        }
        holder.imageText.text = item.uri
        holder.userCount.text = item.mimeType
        holder.zanCount.text = item.checksum

        // Shown again on every bind, because a recycled holder may carry the previous item's
        // state.
        holder.loading.visibility = View.VISIBLE
        val layoutParams = holder.image.layoutParams
        layoutParams.width = item.trackNumber.toInt()
        layoutParams.height = item.discNumber.toInt()
        holder.image.layoutParams = layoutParams

        // Uses genre when it is non-empty and falls back to album otherwise. For example, genre ""
        // and album "a.jpg" load "a.jpg".
        val url = if (item.genre.isNotEmpty()) item.genre else item.album
        Glide.with(holder.image)
            .load(url)
            .override(item.trackNumber.toInt(), item.discNumber.toInt())
            .dontAnimate()
            .listener(BigImageLoadListener(holder))
            .into(holder.image)
    }

    interface OnImageClickListener {
        fun onItemClick(view: View, position: Int, path: String)
    }
}
