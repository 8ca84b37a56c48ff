/*
 * Holds a wallpaper detail item's container and image views, looked up once by id when the holder
 * is built.
 */
package app.changebg.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.example.app.camera.R

class WallpaperDetailViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    // RelativeLayout，容器布局
    val container: RelativeLayout = view.findViewById(R.id.rl_container)

    // ImageView，壁纸详情图片控件
    val image: ImageView = view.findViewById(R.id.wallpaper_item_detail_img)
}
