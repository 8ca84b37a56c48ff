/*
 * Holds the views of one image card, looked up once when the holder is built so each bind need not
 * search the layout again.
 */
package app.changebg.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.camera.config.R

class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val cardView: CardView
    val imageView: ImageView
    val imageTextView: TextView
    val userCountView: TextView
    val zanView: TextView
    val loadingView: TextView

    init {
        // Each lookup is forced non-null, so an inflated layout lacking any of these ids throws
        // when the holder is created rather than at bind time.
        cardView = view.findViewById(R.id.item_card_view)!!
        imageView = view.findViewById(R.id.item_image)!!
        view.findViewById<ImageView>(R.id.item_model)
        imageTextView = view.findViewById(R.id.item_tv_image_text)!!
        userCountView = view.findViewById(R.id.item_tv_user_count)!!
        zanView = view.findViewById(R.id.item_tv_zan)!!
        loadingView = view.findViewById(R.id.item_tv_loading)!!
    }
}
