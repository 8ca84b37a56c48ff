/*
 * Binds TrackInfo items to detail rows through BaseAdapter, and a tap reports the container and
 * its position. The item's path is compared with two decoded strings. A match on the first passes
 * album, a match on the second passes genre, each with the screen width and height, through the
 * o0Ooo000 chain into holder.image. If neither matches, the image is not set, so a recycled holder
 * keeps its old image.
 */
package app.changebg.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.adapter.BaseAdapter
import app.changebg.R
import app.card.model.TrackInfo
import app.common.util.ScreenUtils
import app.util.text.TextDecoder
import lib.text.StringDecoder
import o0o00.OO0OOO0.o00Oo.o0Ooo000

class WallpaperDetailAdapter(val listener: OnItemClickListener) :
    BaseAdapter<TrackInfo, WallpaperFLItemViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WallpaperFLItemViewHolder {
        return WallpaperFLItemViewHolder(inflater.inflate(R.layout.wallpaper_item_detail, parent,  false))
    }

    override fun onBindViewHolder(holder: WallpaperFLItemViewHolder, item: TrackInfo) {
        holder.container.setOnClickListener{
            // The position is read at tap time, so it follows later moves, and it can be
            // RecyclerView.NO_POSITION (-1) once the item is removed.
            listener.onItemClick(holder.container, holder.bindingAdapterPosition)
        }
        // the item's path decides which of its image sources is shown at screen size
        if (item.path == StringDecoder.decode(byteArrayOf(), 122)) {
            o0Ooo000.o0o00(holder.image).o0O0Oo0o(item.album)
                .oOOoO0Oo(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                .o0000o(holder.image)
        } else if (item.path == TextDecoder.decode(byteArrayOf(), 19)) {
            o0Ooo000.o0o00(holder.image).o0O0Oo0o(item.genre)
                .oOOoO0Oo(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                .o0000o(holder.image)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
