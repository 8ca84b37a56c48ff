/*
 * Shows content entries as rows, each with an icon, a title and a summary picked by the entry's
 * type. Taps on a row's button go to the adapter's item click listener. onCreateViewHolder
 * inflates the row layout into a PointViewHolder. Its init wires a debounced click, and bindData
 * records the entry and fills the views. The click handler reads the recorded entry when the tap
 * happens, so it reports whatever entry was last bound to that holder.
 */
package app.cleanup.ui.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cleanup.DrawableIds
import app.cleanup.LayoutIds
import app.cleanup.databinding.PointBinding
import app.clicks.setOnDebouncedClick
import app.scenes.model.ContentType
import app.ui.base2.BaseBindingAdapter
import core.strings.ByteDecoder
import core.text.StringDecoder

class CleanupPointAdapter : BaseBindingAdapter<ContentType>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view: View = inflater.inflate(LayoutIds.cleanup_item_point, parent, false)
        return PointViewHolder(view)
    }

    inner class PointViewHolder(itemView: View) : BindingViewHolder(itemView) {
        // The entry this row shows; the rows' items are held by the list's multi-type adapter
        private var shown: ContentType? = null

        /**
         * The click is wired once for each holder, not on each bind, because the handler reads the
         * listener and the shown entry only at tap time.
         */
        init {
            (binding as PointBinding).button.setOnDebouncedClick { view: View ->
                val listener = itemClickListener
                // A tap that comes before the first bind, or while no listener is set, is ignored.
                // layoutPosition can differ from the adapter position while list updates are
                // pending.
                if (listener != null && shown != null) {
                    listener.onItemClick(
                        view,
                        layoutPosition,
                        shown!!
                    )
                }
            }
        }

        override fun bindData(obj: Any) {
            // The cast throws ClassCastException if the adapter is given any item that is not a
            // ContentType.
            val item = obj as ContentType
            // The entry is recorded before the views are filled, so any later tap reports this
            // entry.
            shown = item
            // Each branch matches the type against a value decoded again on every bind. If no
            // branch matches, the icon and texts keep what they showed before, and only the shown
            // entry changes.
            when (item.type) {
                ByteDecoder.decode(byteArrayOf(), 63) -> {
                    (mBinding as PointBinding).icon.setImageResource(DrawableIds.cleanup_icon_point_clean_alert)
                    mBinding.title.setText(StringDecoder.decode(byteArrayOf(), 187))
                    mBinding.summary.setText(StringDecoder.decode(byteArrayOf(), 252))
                }

                ByteDecoder.decode(byteArrayOf(), 34) -> {
                    (mBinding as PointBinding).icon.setImageResource(DrawableIds.cleanup_icon_point_auto_clean)
                    mBinding.title.setText(StringDecoder.decode(byteArrayOf(), 122))
                    mBinding.summary.setText(
                        ByteDecoder.decode(
                            byteArrayOf(),
                            200
                        )
                    )
                }

                ByteDecoder.decode(byteArrayOf(), 109) -> {
                    (mBinding as PointBinding).icon.setImageResource(DrawableIds.cleanup_icon_point_win)
                    mBinding.title.setText(ByteDecoder.decode(byteArrayOf(), 224))
                    mBinding.summary.setText(StringDecoder.decode(byteArrayOf(), 131))
                }

                // This case uses the same icon as the one above it; only the title and summary
                // texts differ.
                ByteDecoder.decode(byteArrayOf(), 111) -> {
                    (mBinding as PointBinding).icon.setImageResource(DrawableIds.cleanup_icon_point_win)
                    mBinding.title.setText(ByteDecoder.decode(byteArrayOf(), 0))
                    mBinding.summary.setText(StringDecoder.decode(byteArrayOf(), 89))
                }

                ByteDecoder.decode(byteArrayOf(), 72) -> {
                    (mBinding as PointBinding).icon.setImageResource(DrawableIds.cleanup_icon_point_notify)
                    mBinding.title.setText(StringDecoder.decode(byteArrayOf(), 217))
                    mBinding.summary.setText(StringDecoder.decode(byteArrayOf(), 237))
                }
            }
        }
    }
}
