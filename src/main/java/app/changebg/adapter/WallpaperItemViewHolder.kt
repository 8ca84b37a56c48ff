/*
 * Caches the card, image and four text views of a wallpaper list item, so binding code can set
 * them without repeated lookups.
 */
package app.changebg.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.example.app.camera.R

/**
 * requireViewById throws during construction if the inflated layout lacks any of these ids, and it
 * needs Android API 28 or later.
 */
class WallpaperItemViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    // CardView，列表项卡片控件
    val card: CardView = view.requireViewById(R.id.item_card_view)

    // ImageView，列表项图片控件
    val image: ImageView = view.requireViewById(R.id.item_image)

    // TextView，列表项图片文字控件
    val imageText: TextView = view.requireViewById(R.id.item_tv_image_text)

    // TextView，列表项用户数文字控件
    val userCount: TextView = view.requireViewById(R.id.item_tv_user_count)

    // TextView，列表项点赞数文字控件
    val zanCount: TextView = view.requireViewById(R.id.item_tv_zan)

    // TextView，列表项加载文字控件
    val loading: TextView = view.requireViewById(R.id.item_tv_loading)
}
