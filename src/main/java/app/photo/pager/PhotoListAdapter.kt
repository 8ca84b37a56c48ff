/*
 * Binds each PhotoItem into a photo_list_item_photo row by loading its path with Glide into the
 * image_src view.
 */
package app.photo.pager

import android.widget.ImageView
import app.photo.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PhotoListAdapter : BaseQuickAdapter<PhotoItem, BaseViewHolder>(
    R.layout.photo_list_item_photo
) {

    override fun convert(holder: BaseViewHolder, item: PhotoItem) {
        with(holder) {
            // The !! throws if the row has no image_src view.
            val ivPhoto = itemView.findViewById<ImageView>(R.id.image_src)!!
            // Glide first shows a copy at a third of full size, then the center-cropped full
            // image.
            Glide.with(ivPhoto)
                .load(item.path)
                .thumbnail(0.33f)
                .centerCrop()
                .into(ivPhoto)
        }
    }
}
