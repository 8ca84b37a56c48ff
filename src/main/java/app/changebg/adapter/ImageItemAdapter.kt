/*
 * Binds IntPair items to empty placeholder holders and fills each holder's container with a native
 * ad from AdLoader, using the lifecycle owner, a Style2AdHolder and the no-op status listener. The
 * bound item itself is never read. Because path is mutable, any bind after a change uses the new
 * path.
 */
package app.changebg.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ad.callback.AdLoader
import app.ads.camera.ui.Style2AdHolder
import com.drakeet.multitype.ItemViewBinder
import androidx.lifecycle.LifecycleOwner

class ImageItemAdapter(
    private val source: LifecycleOwner,
    var path: String
) :
    ItemViewBinder<IntPair, PlaceholderViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PlaceholderViewHolder {
        return PlaceholderViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: PlaceholderViewHolder, item: IntPair) {
        // the holder's item view is the container the ad is shown in
        AdLoader.showNativeAd(
            path, holder.itemView as ViewGroup, source, Style2AdHolder(),
            AdStatusListener,
        )
    }
}
