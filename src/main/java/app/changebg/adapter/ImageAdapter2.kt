/*
 * Binds a CardItem into an image card: the texts are filled in, the image view is sized to the
 * item's imageWidth and imageHeight, and Glide loads imageUrl at that size with an
 * ImageLoadListener that hides the loading label when the image arrives. Taps go through a
 * debounced click handler to the OnItemClickListener passed at construction.
 */
package app.changebg.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cache.LogProvider
import app.camera.config.R
import app.card.model.CardItem
import app.clicks.setOnDebouncedClick
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder

class ImageAdapter2 constructor(val listener: OnItemClickListener) : ItemViewBinder<CardItem, RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, imageText: String)
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.change_bg_item_show_image, viewGroup, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, data: CardItem) {
        val imageViewHolder = viewHolder as ImageViewHolder
        val item = data
        // The position is read at tap time, not bind time, so it stays correct after items move; a
        // negative value (a holder no longer bound to a position) or an item with an empty
        // imageUrl ignores the tap.
        viewHolder.cardView.setOnDebouncedClick { view: View ->
            val viewPosition = viewHolder.adapterPosition
            LogProvider.logger.log(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 215) + viewPosition)
            if (viewPosition >= 0 && item.imageUrl.isNotEmpty()) {
                listener.onItemClick(view, viewPosition, item.imageText)
            }
        }
        imageViewHolder.imageTextView.text = item.imageText
        imageViewHolder.userCountView.text = item.userCount
        imageViewHolder.zanView.text = item.zanCount
        // Shown again on every bind because holders are recycled; only a successful load hides it.
        imageViewHolder.loadingView.visibility = View.VISIBLE
        val layoutParams = imageViewHolder.imageView.layoutParams
        layoutParams.width = item.imageWidth
        layoutParams.height = item.imageHeight
        imageViewHolder.imageView.layoutParams = layoutParams
        Glide.with(imageViewHolder.imageView)
                .load(item.imageUrl)
                .override(item.imageWidth, item.imageHeight)
                .dontAnimate()
                .listener(ImageLoadListener(imageViewHolder))
                .into(imageViewHolder.imageView)
    }
}
