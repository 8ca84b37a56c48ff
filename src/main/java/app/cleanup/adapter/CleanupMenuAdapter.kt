/*
 * Shows cleanup menu rows, each an ElementDescriptor, in a RecyclerView. onCreateViewHolder
 * inflates the menu row into a MenuViewHolder. The holder registers one debounced click on its
 * root when it is built and stores the current item on each bind, so a click reports the latest
 * bound item and its layoutPosition to itemClickListener. bindData switches the row between an
 * active look, when the descriptor's extra has a nonzero size, and an inactive look otherwise,
 * then sets the summary label in both cases.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseBindingAdapter
import app.clicks.setOnDebouncedClick
import dialog.options.ElementDescriptor
import app.cleanup.resources.Drawables
import app.cleanup.resources.Layouts
import app.cleanup.resources.databinding.LogFactory
import app.base.format.SizeFormatter
import app.core.text.cipher.codec.StringCodec
import strings.cipher.StringCipher

class CleanupMenuAdapter : BaseBindingAdapter<ElementDescriptor>() {


    inner class MenuViewHolder(root: View) : BindingViewHolder(root) {
        // The row this holder shows; the rows' items are held by the list's multi-type adapter
        private var item: ElementDescriptor? = null

        init {
            // Registered once per holder rather than per bind; the item is read at click time, and
            // a click before the first bind is ignored because item is still null.
            root.setOnDebouncedClick { view: View ->
                item?.let { itemClickListener?.onItemClick(view, layoutPosition, it) }
            }
        }

        override fun bindData(itemData: Any) {
            itemData as ElementDescriptor
            item = itemData
            (binding as LogFactory).clickArea.setBackgroundResource(itemData.index)
            val extra = itemData.extra
            // A null extra and a size of 0 both take the inactive branch; otherwise SizeFormatter
            // splits the size into a value part and a unit part, appended after the title and a
            // separator.
            if (extra != null && extra.size != 0L) {
                (binding as LogFactory).sizeText.text = StringBuilder()
                    .append(itemData.title)
                    .append(StringCipher.decode(byteArrayOf(), 221))
                    .append(SizeFormatter.getSizeValue(extra.size))
                    .append(SizeFormatter.getSizeUnit(extra.size))
                    .toString()

                // Clickability is set in both branches on every bind because a recycled view keeps
                // the previous row's state.
                itemView.isClickable = true
                (binding as LogFactory).actionView.text = StringCipher.decode(byteArrayOf(), 247)
                (binding as LogFactory).actionView.setBackgroundResource(Drawables.cleanup_shape_btn_sel)
            } else {
                // No size known yet: show the plain title and disable the action
                (binding as LogFactory).sizeText.text = itemData.title
                (binding as LogFactory).actionView.text = StringCodec.decode(byteArrayOf(), 124)
                (binding as LogFactory).actionView.background = null
                itemView.isClickable = false
            }
            (binding as LogFactory).labelView.text = itemData.summary
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false so RecyclerView can attach the row itself while the parent still
        // supplies layout params.
        val root = inflater.inflate(Layouts.cleanup_item_menu, parent, false)
        return MenuViewHolder(root)
    }
}
