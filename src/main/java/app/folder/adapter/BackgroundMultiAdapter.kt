package app.folder.adapter

import android.view.ViewGroup
import android.widget.ImageView
import app.ad.status.AdStatusCallback
import app.banner.ads.BannerLoader
import app.banner.ads.container.AdContainers
import app.base.adapter.MultiTypeAdapter
import app.camera.config.AppConfig
import app.folder.R
import app.wallpaper.model.category.CategoryItem
import app.imaging.bitmap.options.ImageOptions
import app.media.loader.MediaLoader
import app.media.request.LoadOption
import app.security.strings.StringDecoder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BackgroundMultiAdapter(
    list: MutableList<CategoryItem>,
    val appConfig: AppConfig
) :
    MultiTypeAdapter<CategoryItem>(list)  {

    init {
        layoutIds.value.put(1, R.layout.change_bg_item_photo)
        layoutIds.value.put(2, R.layout.change_bg_item_banner)
    }

    override fun convert(holder: BaseViewHolder, data: CategoryItem) {
        when (holder.itemViewType) {
            1 -> {
                val ivThumbnail = holder.getView<ImageView>(R.id.item_gallery_image)
                MediaLoader.with(ivThumbnail)
                    .load(data.label)
                    .applyOptions(ImageOptions.of(LoadOption.DEFAULT))
                    .defaultTransform()
                    .into(ivThumbnail)
            }
            else -> {
                val container = holder.getView<ViewGroup>(R.id.container_layout)
                val ad = AdContainers.from(container)
                // The banner is loaded once per item; later binds move it into the current container.
                if (data.parent == null) {
                    data.parent = BannerLoader.getInstance().load(
                        StringDecoder.decode(byteArrayOf(), 64),
                        ad,
                        appConfig,
                        AdStatusCallback(),
                        style = BannerStyle.DEFAULT
                    )
                } else {
                    data.parent?.onPrepare(ad, AdStatusCallback())
                }

            }
        }
    }


}
