/*
 * Shows a focusable popup with a vertical list of named toggles, each row showing its name and,
 * when its flag is set, a highlight colour and check mark. The init block inflates the layout,
 * attaches the adapter and its TabItemClickListener, fixes the width and enables dismissal on
 * outside touches. Row clicks look up their item in the adapter's data by layout position.
 */
package app.cleanup.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.framework.baseAppComponent
import app.guard.call.codec.CallDecoder
import app.main.cleaner.R
import app.main.cleaner.databinding.CleanupSortItemBinding
import dialog.options.NamedToggle
import app.ui.base2.BaseBindingAdapter
import androidx.core.content.res.ResourcesCompat

class SortPopupWindow(val context: Context) : PopupWindow(context) {

	var title: String = ""

	var recyclerView: RecyclerView? = null

	val adapter: SortAdapter = SortAdapter()

	class SortAdapter : BaseBindingAdapter<NamedToggle>() {

		override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
			val view = inflater.inflate(R.layout.cleanup_sort_item, group, false)
			return SortViewHolder(view)
		}

		inner class SortViewHolder(view: View) : BindingViewHolder(view) {
			init {
				view.setOnClickListener { v ->
					if (itemClickListener != null) {
						val layoutPosition = layoutPosition
						// The item is read by layout position, so data must hold an entry at that
						// index when the row is clicked.
						itemClickListener!!.onItemClick(v, layoutPosition,
							data[layoutPosition])
					}
				}
			}

			override fun bindData(obj: Any) {
				val item = obj as NamedToggle
				(binding as CleanupSortItemBinding).sortName.text = item.name
				// Unset rows hide the check with INVISIBLE rather than GONE, so it still takes its
				// space and names keep their position.
				if (item.flag) {
					(binding as CleanupSortItemBinding).sortName.setTextColor(ResourcesCompat.getColor(
						itemView.resources, R.color.cleanup_junk_health, null))
					(binding as CleanupSortItemBinding).sortCheck.visibility = View.VISIBLE
				} else {
					(binding as CleanupSortItemBinding).sortName.setTextColor(ResourcesCompat.getColor(
						itemView.resources, R.color.cleanup_subtitle, null))
					(binding as CleanupSortItemBinding).sortCheck.visibility = View.INVISIBLE
				}
			}
		}
	}

	init {

		val view = LayoutInflater.from(context).inflate(R.layout.cleanup_sort_pop_window, null)

		recyclerView = view.findViewById(R.id.recycle_view)

		adapter.itemClickListener = TabItemClickListener(this)

		recyclerView?.apply {
			val layoutManager = LinearLayoutManager(context)
			layoutManager.orientation = LinearLayoutManager.VERTICAL
			setLayoutManager(layoutManager)
			setAdapter(this@SortPopupWindow.adapter)
		}
		contentView = view
		val resources = baseAppComponent.appContext().resources
		// Converts 136 density units to pixels, rounding to nearest: density 2.0 gives 272 + 0.5 =
		// 272.5, truncated to 272.
		this.width = (CallDecoder.displayMetrics(byteArrayOf(), 201, resources).density * 136.0f + 0.5f).toInt()
		setBackgroundDrawable(ColorDrawable())
		isOutsideTouchable = true
		isFocusable = true
		// Touches pass through OutsideTouchListener, which dismisses on ACTION_OUTSIDE and returns
		// false so normal handling continues.
		setTouchInterceptor(OutsideTouchListener(this))
	}
}
