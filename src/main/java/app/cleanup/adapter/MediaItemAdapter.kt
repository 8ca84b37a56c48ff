package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.common.util.text.size.SizeFormatter
import app.clean.core.CleanupResources
import app.clean.core.R
import app.clean.core.databinding.MediaBinding
import app.selection.CartStateHolder
import app.functional.MediaEntry
import app.ui.base2.BaseBindingAdapter
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref

class MediaItemAdapter(var itemClickListener2: ((MediaEntry) -> Unit)?) : BaseBindingAdapter<MediaEntry>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val root = inflater.inflate(R.layout.cleanup_item_media_child, parent, false)
        return MediaViewHolder(root)
    }


    inner class MediaViewHolder(itemView: View) : BindingViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                itemClickListener2?.invoke(adapterItems[layoutPosition] as MediaEntry)
            }
        }


        override fun bindData(data: Any?) {
            val photoPhoto: MediaEntry = data as MediaEntry
            // Selection state, shared with the toggle listener
            val isChecked = Ref.BooleanRef()
            if (photoPhoto.retryCount == 3) {
                (binding as MediaBinding).indicator.visibility = View.VISIBLE
            } else {
                (binding as MediaBinding).indicator.visibility = View.GONE
            }
            Glide.with((binding as MediaBinding).thumbnail).oOoOoo().o0OO0oO(0.3f).load(photoPhoto.extra?.name).into((binding as MediaBinding).thumbnail)
            if (CartStateHolder.get().selectedItems.contains(photoPhoto)) {
                isChecked.element = true
                (binding as MediaBinding).selectBox.setBackgroundResource(CleanupResources.cleanup_box_recovery_selet)
            } else {
                (binding as MediaBinding).selectBox.setBackgroundResource(CleanupResources.cleanup_box_recovery_nor)
            }
            (binding as MediaBinding).selectBox.setOnClickListener(DocumentToggleListener(this, isChecked, photoPhoto))
            val size: Long = photoPhoto.length
            (binding as MediaBinding).sizeText.text = SizeFormatter.instance.formatSize(size) + SizeFormatter.instance.formatUnit(size)
        }
    }
}
