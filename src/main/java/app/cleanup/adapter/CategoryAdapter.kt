/*
 * Binds expandable category header rows in a RecyclerView list of ItemGroup items.
 * onCreateViewHolder inflates the category row and wraps it in a CategoryViewHolder. On each bind,
 * the holder picks an arrow icon from the group's enabled flag, attaches a click listener built
 * from the holder and the group, and sets the label from the group's level. The callback, taking a
 * flag, a group and an Int, is only stored in a field here and is not invoked by this code.
 */
package app.cleanup.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base2.BaseBindingAdapter
import dialog.options.ItemGroup
import app.cleanup.res.CleanupLayouts as Layouts
import app.cleanup.res.CleanupResources as Drawables
import app.cleanup.resources.databinding.CleanupMediaCategoryBinding
import app.core.text.cipher.codec.StringCodec
import strings.cipher.StringCipher

class CategoryAdapter(callback: (Boolean, ItemGroup, Int) -> Unit) : BaseBindingAdapter<ItemGroup>() {
    /**
     * Exposed to Java as a plain public field, with no getter or setter.
     */
    @JvmField
    var callback: (Boolean, ItemGroup, Int) -> Unit

    init {
        this.callback = callback
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false so RecyclerView can attach the row itself while the parent still
        // supplies layout params.
        val root = inflater.inflate(Layouts.cleanup_item_media_catogry, parent, false)
        return CategoryViewHolder(root)
    }

    inner class CategoryViewHolder(root: View) : BindingViewHolder(root) {
        val adapter: CategoryAdapter
            get() = this@CategoryAdapter

        override fun bindData(itemData: Any) {
            itemData as ItemGroup
            // An enabled group shows the down arrow and a disabled one the up arrow; both branches
            // set an icon, so a recycled row never keeps a stale one.
            if (itemData.enabled) {
                (binding as CleanupMediaCategoryBinding)
                    .actionView.setBackgroundResource(Drawables.cleanup_icon_arrow_down_black)
            } else {
                (binding as CleanupMediaCategoryBinding)
                    .actionView.setBackgroundResource(Drawables.cleanup_icon_arrow_up_black)
            }
            (binding as CleanupMediaCategoryBinding).clickArea.setOnClickListener(ClassifyClickListener(this,itemData))
            // Category label by level; other levels keep the current text
            when (itemData.level) {
                1 -> (binding as CleanupMediaCategoryBinding).labelView.text = StringCodec.decode(byteArrayOf(), 119)
                2 -> (binding as CleanupMediaCategoryBinding).labelView.text = StringCipher.decode(byteArrayOf(), 77)
                3 -> (binding as CleanupMediaCategoryBinding).labelView.text = StringCipher.decode(byteArrayOf(), 11)
                4 -> (binding as CleanupMediaCategoryBinding).labelView.text = StringCodec.decode(byteArrayOf(), 103)
            }
        }
    }
}
