/*
 * Shows MineMenuInfo rows in a RecyclerView. Each row is inflated from the apk menu layout and
 * bound through ApkItemViews. Taps are debounced and passed to the adapter's itemClickListener
 * with the row position and item. For type 0, the row hides the animation view and shows a fixed
 * icon.
 */
package app.mine.ad.listener.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.lib.feature.mine.LayoutRes
import app.lib.feature.mine.MineIconRes
import app.lib.feature.mine.databinding.ApkItemViews
import app.cleanup.classify.key.MineMenuInfo
import app.clicks.setOnDebouncedClick
import app.ui.base2.BaseBindingAdapter

class ApkMenuAdapter : BaseBindingAdapter<MineMenuInfo>() {

  override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
    val itemView = inflater.inflate(LayoutRes.mine_item_menu_apk, parent, false)
    return ApkViewHolder(itemView)
  }

  inner class ApkViewHolder(itemView: View) : BindingViewHolder(itemView) {
    init {

      itemView.setOnDebouncedClick { view ->
        itemClickListener?.let {
          // layoutPosition is read at tap time, so it picks the item shown in that row now, not
          // the one present when the holder was created.
          val position = layoutPosition
          val item = adapter.getItems()[position] as MineMenuInfo
          it.onItemClick(view, position, item)
        }
      }
    }

    override fun bindData(item: MineMenuInfo) {
      (binding as ApkItemViews).bind(item)
      // Only type 0 sets visibility here, so other types keep whatever visibility the recycled row
      // last had.
      when (item.type) {
        0 -> {
          val iconRes = MineIconRes.mine_icon_god_of_wealth
          (binding as ApkItemViews).lottieView.visibility = View.GONE
          (binding as ApkItemViews).iconView.visibility = View.VISIBLE
          (binding as ApkItemViews).iconView.setImageResource(iconRes)
        }
      }
    }
  }
}
