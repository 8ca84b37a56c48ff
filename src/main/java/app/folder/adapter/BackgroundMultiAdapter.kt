/*
 * Binds a list of category items to two row layouts: photo rows load the item's label into an
 * image with Glide, and banner rows host an ad inside the row's container. The init block maps
 * view type 1 to the photo layout and type 2 to the banner layout. The banner branch keeps the
 * object returned by SplashAdController in the item's parent field, so the first bind loads the ad
 * and later binds hand that same object the new container.
 */
package app.folder.adapter

import android.view.ViewGroup
import android.widget.ImageView
import ads.nativead.hostimpl.ViewGroupHost
import ads.splash.SplashAdController
import app.functional.ValueConsumer
import app.render.DefaultAdRenderer
import app.base.adapter.MultiTypeAdapter
import androidx.lifecycle.LifecycleOwner
import app.folder.R
import app.wallpaper.model.category.CategoryItem
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.security.strings.StringDecoder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BackgroundMultiAdapter(
    list: MutableList<CategoryItem>,
    val appConfig: LifecycleOwner
) :
    MultiTypeAdapter<CategoryItem>(list)  {

    init {
        layoutIds.value.put(1, R.layout.change_bg_item_photo)
        layoutIds.value.put(2, R.layout.change_bg_item_banner)
    }

    override fun convert(holder: BaseViewHolder, data: CategoryItem) {
        // Any view type other than 1 takes the banner branch.
        when (holder.itemViewType) {
            1 -> {
                val ivThumbnail = holder.getView<ImageView>(R.id.item_gallery_image)
                // The label value is what Glide loads as the image source, and centerCrop fills
                // the thumbnail view with it.
                Glide.with(ivThumbnail)
                    .load(data.label)
                    .apply(RequestOptions())
                    .centerCrop()
                    .into(ivThumbnail)
            }
            else -> {
                val container = holder.getView<ViewGroup>(R.id.container_layout)
                // A new host wraps this holder's container on every bind, so the ad is always
                // given the view now showing the item.
                val ad = ViewGroupHost(container)
                // The banner is loaded once per item; later binds move it into the current container.
                if (data.parent == null) {
                    data.parent = SplashAdController.getInstance().load(
                        StringDecoder.decode(byteArrayOf(), 64),
                        ad,
                        appConfig,
                        DefaultAdRenderer(),
                        ValueConsumer { }
                    )
                } else {
                    // The saved result is reused with a fresh renderer, so no new load request is
                    // made for this item.
                    data.parent?.onPrepare(ad, DefaultAdRenderer())
                }

            }
        }
    }


}
