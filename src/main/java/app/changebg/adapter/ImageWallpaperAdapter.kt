package app.changebg.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.adapter.BaseAdapter
import app.changebg.R
import app.card.model.TrackInfo
import app.clicks.setOnDebouncedClick
import o0o00.OO0OOO0.o00Oo.o0Ooo000

class ImageWallpaperAdapter(val listener: OnImageClickListener) :
    BaseAdapter<TrackInfo, WallpaperItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WallpaperItemViewHolder {
        return WallpaperItemViewHolder(inflater.inflate(R.layout.wallpaper_item_show_image, parent,  false))
    }

    override fun onBindViewHolder(holder: WallpaperItemViewHolder, item: TrackInfo) {
        holder.card.setOnDebouncedClick {
            listener.onItemClick(holder.card, holder.bindingAdapterPosition, item.uri)
        }
        holder.imageText.text = item.uri
        holder.userCount.text = item.mimeType
        holder.zanCount.text = item.checksum

        holder.loading.visibility = View.VISIBLE
        val layoutParams = holder.image.layoutParams
        layoutParams.width = item.trackNumber.toInt()
        layoutParams.height = item.discNumber.toInt()
        holder.image.layoutParams = layoutParams

        val url = if (item.genre.isNotEmpty()) item.genre else item.album
        o0Ooo000.o0o00(holder.image)
            .o0O0Oo0o(url)
            .oOOoO0Oo(item.trackNumber.toInt(), item.discNumber.toInt())
            .o0oO0oOo()
            .ooOO00OO(BigImageLoadListener(holder))
            .o0000o(holder.image)
    }

    interface OnImageClickListener {
        fun onItemClick(view: View, position: Int, path: String)
    }
}
