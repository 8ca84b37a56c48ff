/*
 * Binds a CardItem into a big-image card: Glide loads the item's imageUrl into bigImage with
 * rounded corners, then picks one of two bundled model drawables for modelImage by comparing the
 * cardId against one fixed value. The holder type created in onCreateViewHolder is the one
 * onBindViewHolder casts to, so the two must stay in step.
 */
package app.changebg.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.camera.config.R
import app.card.model.CardItem
import app.feature.ui.anim.DimenConverter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drakeet.multitype.ItemViewBinder

class BigImageAdapter : ItemViewBinder<CardItem, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.change_bg_item_show_big_image, viewGroup, false)
        return ImageViewHolder2(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, data: CardItem) {
        val imageViewHolder2 = viewHolder as ImageViewHolder2
        val cardItem = data
        Glide.with(imageViewHolder2.bigImage)
                .load(cardItem.imageUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DimenConverter.pxToDp(12f))))
                .into(imageViewHolder2.bigImage)

        // Both branches load into modelImage, so a recycled holder never keeps the previous card's
        // model picture.
        if (cardItem.cardId == oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 224)) {
            Glide.with(imageViewHolder2.modelImage)
                    .load(R.drawable.change_bg_model_man)
                    .into(imageViewHolder2.modelImage)
        } else {
            Glide.with(imageViewHolder2.modelImage)
                    .load(R.drawable.change_bg_model_woman)
                    .into(imageViewHolder2.modelImage)
        }
    }
}
