/*
 * Binds each CardItem to a row of the given layout: it fills three text views and sizes the image
 * view to the item's stored width and height. It then has Glide load the image at exactly that
 * size. The loading label is shown on each bind and is hidden by ImageLoadListener, which shares
 * this row's holder, once the image is ready.
 */
package app.card.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.card.R
import app.card.model.CardItem

class CardAdapter(cards: MutableList<CardItem>) :
    BaseQuickAdapter<CardItem, BaseViewHolder>(R.layout.change_bg_item_show_image, cards) {

    init {
        // Registering the card view lets the adapter's child-click listener fire when the card is
        // tapped.
        addChildClickViewIds(R.id.item_card_view)
    }

    override fun convert(holder: BaseViewHolder, item: CardItem) {
        holder.setText(R.id.item_tv_image_text, item.imageText)
            .setText(R.id.item_tv_user_count, item.userCount)
            .setText(R.id.item_tv_zan, item.zanCount)
            .setVisible(R.id.item_tv_loading, true)

        val imageView: ImageView = holder.getView(R.id.item_image)
        val layoutParams: ViewGroup.LayoutParams = imageView.layoutParams
        layoutParams.width = item.imageWidth
        layoutParams.height = item.imageHeight
        imageView.layoutParams = layoutParams
        Glide.with(imageView)
            .load(item.imageUrl)
            .override(item.imageWidth, item.imageHeight)
            .dontAnimate()
            .listener(ImageLoadListener(holder))
            .into(imageView)
    }
}
