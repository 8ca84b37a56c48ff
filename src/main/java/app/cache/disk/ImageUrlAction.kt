package app.cache.disk

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/** A feed row's picture: loads [url] into the image view it is given. */
class ImageUrlAction(val url: String) : ViewAction() {
    override fun onViewClick(view: View) {
        if (view is ImageView) Glide.with(view).load(url).into(view)
    }
}
