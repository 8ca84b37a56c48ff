/*
 * Shows MineMenuItem rows in a RecyclerView and forwards debounced taps to itemClickListener with
 * position and item, as ApkMenuAdapter does. bindData picks each row's graphic by item type. Types
 * 0 and 2 play a Lottie animation whose file and asset folder come from decoded strings. Types 1,
 * 3, 4 and 5 show a fixed drawable. showIcon and showLottieAnimation each hide the other view, so
 * a row ends with one visible.
 */
package app.mine.ad.listener.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.lib.feature.mine.LayoutRes
import app.lib.feature.mine.MineIconRes
import app.lib.feature.mine.databinding.MenuItemViews
import app.cleanup.classify.key.MineMenuItem
import app.clicks.setOnDebouncedClick
import app.ui.base2.BaseBindingAdapter
import app.text.codec.bytes.decoder.ByteDecoder
import strings.codec.StringDecoder

class MenuAdapter : BaseBindingAdapter<MineMenuItem>() {

  override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
    val itemView = inflater.inflate(LayoutRes.mine_item_menu, parent, false)
    return MenuViewHolder(itemView)
  }

  inner class MenuViewHolder(itemView: View) : BindingViewHolder(itemView) {
    init {
      itemView.setOnDebouncedClick { view ->
        itemClickListener?.let {
          // The position is taken at tap time and indexes adapter.getItems() directly.
          val position = layoutPosition
          val item = adapter.getItems()[position] as MineMenuItem
          it.onItemClick(view, position, item)
        }
      }
    }

    override fun bindData(item: MineMenuItem) {
      (binding as MenuItemViews).bind(item)
      // Types outside 0 to 5 match no branch and leave the views as they were last bound.
      when (item.type) {
        0 -> {
          val lottieName = StringDecoder.decode(byteArrayOf(), 41)
          val root = ByteDecoder.decode(byteArrayOf(), 236)
          showLottieAnimation(lottieName, root)
        }

        2 -> {
          val lottieName = ByteDecoder.decode(byteArrayOf(), 155)
          val root = ByteDecoder.decode(byteArrayOf(), 98)
          showLottieAnimation(lottieName, root)
        }

        1 -> showIcon(MineIconRes.mine_icon_lottery_card)
        3 -> showIcon(MineIconRes.mine_icon_phrase)
        4 -> showIcon(MineIconRes.mine_icon_setting)
        5 -> showIcon(MineIconRes.mine_icon_about)
      }
    }

    fun showIcon(iconRes: Int) {
      (binding as MenuItemViews).lottieView.visibility = View.GONE
      (binding as MenuItemViews).iconView.visibility = View.VISIBLE
      (binding as MenuItemViews).iconView.setImageResource(iconRes)
    }

    /**
     * root becomes the folder for the animation's image assets, and lottieName names the animation
     * file loaded into lottieView.
     */
    fun showLottieAnimation(lottieName: String, root: String) {
      (binding as MenuItemViews).iconView.visibility = View.GONE
      (binding as MenuItemViews).lottieView.visibility = View.VISIBLE
      (binding as MenuItemViews).lottieView.setImageAssetsFolder(root)
      (binding as MenuItemViews).lottieView.setAnimation(lottieName)
    }
  }
}
