/*
 * Shows each CachedBitmap as a rounded, center-cropped thumbnail with its key as the caption. Hit
 * items get the selected background, and taps on the image go to the adapter's child-click
 * listener.
 */
package app.magic.adapter

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.camera.model.CachedBitmap
import app.magic.R
import app.util2.DimenUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class MagicItemResultAdapter(data: MutableList<CachedBitmap>) :
    BaseQuickAdapter<CachedBitmap, BaseViewHolder>(R.layout.magic_item_result, data) {
    init {
        addChildClickViewIds(R.id.itemImg)
    }


    override fun convert(holder: BaseViewHolder, item: CachedBitmap) {
        val imageView = holder.getView<AppCompatImageView>(R.id.itemImg)
        // Both branches set a background on every bind, so a recycled view never keeps the
        // previous item's selection look.
        if (item.hit) {
            imageView.setBackgroundResource(R.drawable.magic_camera_result_iv_sel_bg)
        } else {
            imageView.setBackgroundResource(R.drawable.magic_camera_result_iv_nor_bg)
        }
        // The crop runs before the rounding, so the 12 dp corners are cut on the already cropped
        // image.
        Glide.with(imageView)
            .load(item.bitmap)
            .apply(RequestOptions().transform(
                CenterCrop(),
                RoundedCorners(DimenUtil.dp2px(12f))
            ))
            .into(imageView)
        holder.setText(R.id.itemTv, item.key)
    }

}
