/*
 * Turns each IntPair item into a native ad inside an empty, full-width FrameLayout.
 * onCreateViewHolder builds that container in code. onBindViewHolder passes it to
 * AdLoader.showNativeAd with the category key, the lifecycle owner, a CameraAdWaterfallHolder made
 * from the pair's two values, and AdStatusCallback.
 */
package app.changebg.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.drakeet.multitype.ItemViewBinder
import app.ad.callback.AdLoader
import app.ads.camera.ui.CameraAdWaterfallHolder

class ImageAdapter(
    private val clickListener: LifecycleOwner,
    // 传给广告加载的key
    private var category: String
) : ItemViewBinder<IntPair, PlaceholderViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): PlaceholderViewHolder {
        return PlaceholderViewHolder(
            FrameLayout(group.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // A generated id gives every container its own distinct view id.
                id = View.generateViewId()
                // The container's view state is never saved or restored.
                isSaveEnabled = false
            }
        )
    }

    override fun onBindViewHolder(holder: PlaceholderViewHolder, item: IntPair) {
        // The cast holds because onCreateViewHolder always creates a FrameLayout.
        AdLoader.showNativeAd(
            category,
            holder.itemView as ViewGroup,
            clickListener,
            CameraAdWaterfallHolder(item.first, item.second),
            AdStatusCallback
        )
    }
}
