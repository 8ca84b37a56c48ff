package app.photo.pager

import android.widget.ImageView
import app.photo.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PhotoListAdapter : BaseQuickAdapter<PhotoItem, BaseViewHolder>(
    R.layout.photo_list_item_photo
) {

    override fun convert(holder: BaseViewHolder, item: PhotoItem) {
        with(holder) {
            val ivPhoto = itemView.findViewById<ImageView>(R.id.image_src)
            o0o00.OO0OOO0.o00Oo.o0Ooo000.o0o00(ivPhoto)
                .o0O0Oo0o(item.path)
                .o0OO0oO(0.33f)
                .o0Ooo000()
                .o0000o(ivPhoto)
        }
    }
}
