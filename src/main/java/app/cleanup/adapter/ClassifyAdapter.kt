/*
 * Shows each Profile as a classify row: the box background follows the visible flag, the title
 * shows the label, and the subtitle ends with a formatted size. A debounced click on the box
 * passes the last bound profile and the row's position to the base adapter's item click listener.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dialog.options.Profile
import app.cleanup.res.R
import app.cleanup.res.databinding.ClassifyItemViews
import app.ui.base2.BaseBindingAdapter
import app.clicks.setOnDebouncedClick
import app.base.format.SizeFormatter

class ClassifyAdapter : BaseBindingAdapter<Profile>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.cleanup_item_junk_classify, parent, false)
        return ClassifyViewHolder(view)
    }

    inner class ClassifyViewHolder(view: View) : BindingViewHolder(view), View.OnClickListener {
        // The group this row shows; the rows' items are held by the list's multi-type adapter
        private var item: Profile? = null

        /**
         * The listener is set once per holder; onClick reads the field that bindData sets, so a
         * recycled row reports its current profile.
         */
        init {
            (binding as ClassifyItemViews).box.setOnDebouncedClick(this@ClassifyViewHolder)
        }

        override fun bindData(data: Any) {
            val item = data as Profile
            this.item = item
            // Both branches set a background, so a recycled row never keeps the previous profile's
            // highlight.
            if (item.visible) {
                (binding as ClassifyItemViews).box.setBackgroundResource(R.drawable.cleanup_box_round_sel)
            } else {
                (binding as ClassifyItemViews).box.setBackgroundResource(R.drawable.cleanup_box_round_nor)
            }
            (binding as ClassifyItemViews).title.setText(item.label)
            val subtitle = (binding as ClassifyItemViews).subtitle
            val builder = o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.OoooOoO(byteArrayOf(), 165, subtitle)
                .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 129))
            val formatter = SizeFormatter
            // The size value and unit that SizeFormatter gives for item.timestamp are appended
            // after the builder's existing text.
            subtitle.setText(
                builder.append(formatter.getSizeValue(item.timestamp))
                    .append(formatter.getSizeUnit(item.timestamp)).toString()
            )
        }

        override fun onClick(clicked: View) {
            // Before the first bind, item is null and the click is dropped.
            item?.let { itemClickListener?.onItemClick(clicked, layoutPosition, it) }
        }
    }
}
