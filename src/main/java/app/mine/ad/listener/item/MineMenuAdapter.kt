/*
 * A RecyclerView adapter that inflates mine_item_menu_detail rows and binds a ClassifyKey to each
 * one. bindData casts the binding to PageLoader and hands it the item through setItem. It then
 * sets the row height from the item's type, and for type 1 it also builds a GlideRequests chain
 * from the item's title that ends on avatarImage.
 */
package app.mine.ad.listener.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.text.util.TextBuilderUtil
import app.framework.AppComponentHolder
import app.core.framework.base.common.glide.GlideRequests
import app.ui.base2.BaseBindingAdapter
import app.feature.user.mine.LayoutRes
import app.feature.user.mine.MineIconRes
import app.feature.user.mine.databinding.PageLoader
import app.cleanup.classify.key.ClassifyKey
import o0o00.OO0OOO0.o00Oo.oOOoO0Oo.o0o0O0oo
import o0o00.OO0OOO0.o00Oo.ooooO0O0.ooooO0O0.o0Ooo000.oO00o_2

class MineMenuAdapter : BaseBindingAdapter<ClassifyKey>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutRes.mine_item_menu_detail, group, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseBindingAdapter.BindingViewHolder(itemView) {
        override fun bindData(data: Any) {
            val viewBind = binding as PageLoader
            val itemData = data as ClassifyKey
            viewBind.setItem(itemData)
            
            val layoutParams = viewBind.itemLayout.layoutParams
            // Type 1 rows are taller and show a rounded avatar image
            when (itemData.type) {
                1 -> {
                    // This turns 60 dp into pixels: it multiplies the returned density by 60, adds
                    // 0.5 and truncates, which rounds to the nearest pixel. For example, a density
                    // of 1.33 gives 79.8 + 0.5 = 80.3, so 80 px.
                    layoutParams.height = TextBuilderUtil.displayMetrics(
                        byteArrayOf(), 
                        201, 
                        AppComponentHolder.baseAppComponent.application().resources
                    ).density.times(60.0f).plus(0.5f).toInt()
                    
                    val imageView = viewBind.avatarImage
                    // The chain takes the item's title, then mine_icon_avatar passed to two calls
                    // in a row, then a value built from the same 60 dp pixel size. It finishes
                    // with o0000o applied to avatarImage.
                    val glideRequest = o0o00.OO0OOO0.o00Oo.o0Ooo000.o0o00(imageView) as GlideRequests
                    val mapper = glideRequest.o00O0oOO(itemData.title)
                    val defaultIcon = MineIconRes.mine_icon_avatar
                    val placeholderRequest = mapper.oo0Ooo(defaultIcon).o00Ooo0O(defaultIcon)
                    val fullRequest = placeholderRequest.oOo00Oo(
                        o0o0O0oo.ooOO00OO(
                            oO00o_2(
                                TextBuilderUtil.displayMetrics(byteArrayOf(), 201, AppComponentHolder.baseAppComponent.application().resources)
                                    .density.times(60.0f).plus(0.5f).toInt()
                            )
                        )
                    )
                    fullRequest.o0000o(imageView)
                }
                else -> {
                    // Every type other than 1 gets 48 dp with the same round-to-nearest step. For
                    // example, a density of 1.33 gives 63.84 + 0.5 = 64.34, so 64 px.
                    layoutParams.height = TextBuilderUtil.displayMetrics(
                        byteArrayOf(), 
                        201, 
                        AppComponentHolder.baseAppComponent.application().resources
                    ).density.times(48.0f).plus(0.5f).toInt()
                }
            }
        }
    }
}
