/*
 * Shows image thumbnails with 8dp rounded corners and a check mark on the selected row. Each bind
 * shows the loading label and passes the holder to ThumbLoadListener. selectedPosition is only
 * read during a bind, so a caller that changes it must refresh the affected rows.
 */
package app.folder.adapter

import android.widget.ImageView
import app.data.model.ImageItem
import app.folder.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import base.util.view.display.dpToPx
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ThumbnailAdapter(
    images: MutableList<ImageItem>
) :
    BaseQuickAdapter<ImageItem, BaseViewHolder>(R.layout.change_bg_item_show_thumbnail, images) {


    /**
     * Starts at -1, so no row shows the check mark until a position is set.
     */
    var selectedPosition: Int = -1
    override fun convert(holder: BaseViewHolder, item: ImageItem) {
        val thumb = holder.getView<ImageView>(R.id.item_thumbnail)
        holder.setVisible(R.id.item_thumb_tv_loading, true)
        Glide.with(thumb)
            .load(item.url)
            .apply(
                RequestOptions
                    .bitmapTransform(
                        RoundedCorners(dpToPx(thumb.context, 8))
                    )
            )
            .addListener(ThumbLoadListener(holder))
            .into(thumb)

        // The mark follows the holder's position, not the item, so it stays on that row if items
        // move.
        val position = holder.adapterPosition
        if (selectedPosition == position) {
            holder.setVisible(R.id.item_select_gou, true)

        } else {
            holder.setVisible(R.id.item_select_gou, false)
        }


    }

}
