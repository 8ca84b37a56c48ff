/*
 * Binds folder entries to rows of a RecyclerView list. onCreateViewHolder inflates the bucket row
 * layout into a BucketViewHolder, and bindData fills it with the folder's cover, path and marker
 * icon. Each holder keeps the last item bound to it, so its debounced click can pass that item,
 * the view and the current layout position to itemClickListener.
 */
package app.cleanup.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseBindingAdapter
import app.anim.fly.DimensionUtils.dpToPx
import app.clicks.setOnDebouncedClick
import app.cleanup.ui.R
import app.cleanup.ui.databinding.WithdrawCashBinding
import app.gallery.model.FolderItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * 目录列表 Adapter
 */
class BucketAdapter : BaseBindingAdapter<FolderItem>() {

    inner class BucketViewHolder(itemView: View) : BindingViewHolder(itemView) {
        // The row's item (the list is held by the multi-type adapter this binder is registered with)
        lateinit var boundItem: FolderItem

        init {

            // itemClickListener is read when the click happens, so a listener set after the holder
            // is built still gets clicks, and nothing fires while it is null.
            itemView.setOnDebouncedClick { view ->
                itemClickListener?.let {
                    val layoutPosition = layoutPosition
                    it.onItemClick(
                        view,
                        layoutPosition,
                        boundItem
                    )
                }
            }
        }

        override fun bindData(item: Any) {
            val folderItem = item as FolderItem
            boundItem = folderItem
            // Covers get an 8 dp corner radius and are decoded at a fixed 300 x 300 dp size; toInt
            // truncates, so a dpToPx result of 16.5 gives a 16 px radius.
            val options = RequestOptions.bitmapTransform(RoundedCorners(dpToPx(8f).toInt())).override(
                dpToPx(
                    300f
                ).toInt(),
                dpToPx(300f).toInt()
            )

            // Both views get a visibility in each branch because recycled holders keep what the
            // previous item set. A null or empty cover shows the default folder view and loads
            // nothing.
            if (folderItem.cover.isNullOrEmpty()) {
                (binding as WithdrawCashBinding).defaultFolderView.visibility = View.VISIBLE  // 显示默认文件夹图标
                (binding as WithdrawCashBinding).coverLayout.visibility =
                    View.GONE
            } else {
                (binding as WithdrawCashBinding).defaultFolderView.visibility = View.GONE
                (binding as WithdrawCashBinding).coverLayout.visibility = View.VISIBLE
                val load = Glide.with(
                    (binding as WithdrawCashBinding).ivCover
                ).asDrawable().load(folderItem.cover)
                    .apply(
                        options
                    )
                // The same drawable is shown while the image loads and if the load fails.
                load.placeholder(R.drawable.cleanup_gallery_images_placeholder)
                    .error(R.drawable.cleanup_gallery_images_placeholder)
                    .into((binding as WithdrawCashBinding).ivCover)
            }


            (binding as WithdrawCashBinding).tvPath.text = folderItem.path
            if (folderItem.hasBucketMarker()) {
                (binding as WithdrawCashBinding).ivHidden.visibility = View.VISIBLE
            } else {
                (binding as WithdrawCashBinding).ivHidden.visibility = View.GONE
            }
        }
    }

    /**
     * Passing parent with attachToRoot false gives the row the parent's layout params and leaves
     * attaching it to RecyclerView.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return BucketViewHolder(
            inflater.inflate(
                R.layout.cleanupx_item_bucket, parent, false
            )
        )
    }
}
