/*
 * Holds a row's big image and model image views, looked up once when the holder is built; a
 * missing id throws.
 */
package app.changebg.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.changebg.R

class ImageViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
    val bigImage: ImageView = view.findViewById(R.id.item_image_big)!!
    val modelImage: ImageView = view.findViewById(R.id.item_image_model)!!
}
