/*
 * Shows media entries as rows with a thumbnail, size text, a type indicator and a selection box.
 * Each holder remembers its bound entry, so a row click reaches itemClickListener2 with the right
 * entry after recycling. The select box gets a DocumentToggleListener that shares a BooleanRef
 * seeded from SelectionRepository's current selection. The box background is chosen once per bind,
 * so it reflects the selection as it stood when the row was bound.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.format.SizeFormatter
import app.cleanup.res.CleanupResources
import app.clean.core.R
import app.clean.core.databinding.MediaBinding
import app.selection.SelectionRepository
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
        // The entry this row shows; the rows' items are held by the list's multi-type adapter
        private var entry: MediaEntry? = null

        init {
            itemView.setOnClickListener {
                // A click before the first bind, or with no listener set, is ignored.
                entry?.let { itemClickListener2?.invoke(it) }
            }
        }


        override fun bindData(data: Any) {
            val photoPhoto: MediaEntry = data as MediaEntry
            entry = photoPhoto
            // Selection state, shared with the toggle listener
            val isChecked = Ref.BooleanRef()
            // Only entries of type 3 show the indicator. Every other type hides it explicitly, so
            // a recycled row never keeps the indicator from its previous entry.
            if (photoPhoto.type == 3) {
                (binding as MediaBinding).indicator.visibility = View.VISIBLE
            } else {
                (binding as MediaBinding).indicator.visibility = View.GONE
            }
            // Glide first shows a copy loaded at 30% of full size, then the full bitmap from the
            // entry's path.
            Glide.with((binding as MediaBinding).thumbnail).asBitmap().thumbnail(0.3f).load(photoPhoto.path).into((binding as MediaBinding).thumbnail)
            // The membership test uses MediaEntry equality. A new BooleanRef on each bind keeps a
            // recycled row from sharing state with its earlier listener.
            if (SelectionRepository.instance.selectedItems.contains(photoPhoto)) {
                isChecked.element = true
                (binding as MediaBinding).selectBox.setBackgroundResource(CleanupResources.cleanup_box_recovery_selet)
            } else {
                (binding as MediaBinding).selectBox.setBackgroundResource(CleanupResources.cleanup_box_recovery_nor)
            }
            (binding as MediaBinding).selectBox.setOnClickListener(DocumentToggleListener(this, isChecked, photoPhoto))
            // The size is widened to Long. The number and unit come from separate SizeFormatter
            // calls and are joined with no separator.
            val size: Long = photoPhoto.length.toLong()
            (binding as MediaBinding).sizeText.text = SizeFormatter.getSizeValue(size) + SizeFormatter.getSizeUnit(size)
        }
    }
}
