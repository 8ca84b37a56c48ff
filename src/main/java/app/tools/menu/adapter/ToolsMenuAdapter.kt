/*
 * Shows a list of tool entries, each a row with an icon, a title and a coloured bar, and passes
 * taps on a row to the item click listener, if one is set. The adapter inflates the same row
 * layout for every item and wraps it in an inner view holder. The holder's bindData picks the
 * title and bar colour from the item's numeric type code. Titles and colour strings come from
 * decode calls, except for codes 101 to 104, which show the item's own subtitle. Code 511 also
 * picks its icon from the torch flag at bind time.
 */
package app.tools.menu.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clicks.setOnDebouncedClick
import app.cleanup.main.R
import app.cleanup.main.databinding.ToolsMenuItemBinding
import app.cleanup.tools.model.ToolItem
import app.camera.torch.torchEnabled
import app.ui.base2.BaseBindingAdapter
import app.util.text.codec.strings.StringDecoder
import base.common.ui.image.setIconRes as setIcon
import stringguard.runtime.EncodedStrings

class ToolsMenuAdapter : BaseBindingAdapter<ToolItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutId = R.layout.cleanupx_tools_item_menu;
        // attachToRoot is false because RecyclerView adds the row to its parent itself. The parent
        // is passed only so the root's layout params are resolved against it.
        val view = inflater.inflate(layoutId, parent, false)
        return ToolsMenuViewHolder(view)
    }

    @SuppressLint("NonConstantResourceId")
    internal inner class ToolsMenuViewHolder(view: View) : BindingViewHolder(view) {

        /**
         * The click handler is set once per holder, not on every bind. It reads layoutPosition
         * when the tap happens and looks the item up then, so it stays correct after the holder is
         * reused for another row. If no listener is set, the safe call makes the tap do nothing.
         */
        init {
            view.setOnDebouncedClick(fun(v : View) {
                itemClickListener?.onItemClick(v, layoutPosition, adapter.items[layoutPosition] as ToolItem)
            })
        }

        @SuppressLint("SetTextI18n")
        override fun bindData(data: Any) {
            // This cast and the next throw ClassCastException if the binding or the bound item is
            // of another type.
            val binding: ToolsMenuItemBinding = super.mBinding as ToolsMenuItemBinding
            val type = data as ToolItem

            // Every bind first resets the icon, and every branch below sets both the title and the
            // bar colour. This way a recycled row never keeps values from the item it showed
            // before. The 511 branch may then replace this icon.
            binding.icon.setIcon(type.iconRes)
            when (type.type) {
                111 -> {
                    binding.title.text = EncodedStrings.decode(byteArrayOf(), 170)
                    // Color.parseColor throws IllegalArgumentException when the decoded text is
                    // not a colour format it accepts, and the same holds in every branch.
                    binding.colorBar.setBackgroundColor(Color.parseColor(EncodedStrings.decode(byteArrayOf(), 203)))
                }

                211 -> {
                    binding.title.text = StringDecoder.decode(byteArrayOf(), 70)
                    binding.colorBar.setBackgroundColor(Color.parseColor(EncodedStrings.decode(byteArrayOf(), 246)))
                }

                311 -> {
                    binding.title.text = EncodedStrings.decode(byteArrayOf(), 170)
                    binding.colorBar.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 11)))
                }

                411 -> {
                    binding.title.text = EncodedStrings.decode(byteArrayOf(), 219)
                    binding.colorBar.setBackgroundColor(Color.parseColor(EncodedStrings.decode(byteArrayOf(), 81)))
                }

                511 -> {
                    binding.title.text = EncodedStrings.decode(byteArrayOf(), 87)
                    binding.colorBar.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 182)))
                    // Shows the closed flashlight icon while the torch is off
                    if (torchEnabled) {
                        binding.icon.setIcon(type.iconRes)
                    } else {
                        binding.icon.setIcon(R.drawable.cleanup_icon_tools_flashlight_close)
                    }
                }

                611 -> {
                    binding.title.text = EncodedStrings.decode(byteArrayOf(), 237)
                    binding.colorBar.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 48)))
                }

                711 -> {
                    binding.title.text = EncodedStrings.decode(byteArrayOf(), 35)
                    binding.colorBar.setBackgroundColor(Color.parseColor(EncodedStrings.decode(byteArrayOf(), 124)))
                }

                811 -> {
                    binding.title.text = StringDecoder.decode(byteArrayOf(), 239)
                    binding.colorBar.setBackgroundColor(Color.parseColor(EncodedStrings.decode(byteArrayOf(), 254)))
                }

                101 -> {
                    // Codes 101 to 104 take their title from the item's subtitle and differ from
                    // each other only in bar colour.
                    binding.title.text = type.subtitle
                    binding.colorBar.setBackgroundColor(Color.parseColor(EncodedStrings.decode(byteArrayOf(), 231)))
                }

                102 -> {
                    binding.title.text = type.subtitle
                    binding.colorBar.setBackgroundColor(Color.parseColor(EncodedStrings.decode(byteArrayOf(), 76)))
                }

                103 -> {
                    binding.title.text = type.subtitle
                    binding.colorBar.setBackgroundColor(Color.parseColor(EncodedStrings.decode(byteArrayOf(), 67)))
                }

                104 -> {
                    binding.title.text = type.subtitle
                    binding.colorBar.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), 7)))
                }

                else -> {
                    // Any type code not matched above falls through to this default decoded title
                    // and colour.
                    binding.title.text = StringDecoder.decode(byteArrayOf(), 26)
                    binding.colorBar.setBackgroundColor(Color.parseColor(EncodedStrings.decode(byteArrayOf(), 8)))
                }
            }

        }
    }
}
