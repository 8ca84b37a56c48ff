/*
 * Publishes each new image list to the view model's tags as one type per image, deduplicated and
 * comparator-sorted.
 */
package app.wallpaper.detail.ui

import androidx.lifecycle.Observer
import app.data.model.ImageInfo
import app.data.model.ImageListData
import app.wallpaper.viewmodel.IndexComparator
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment

/**
 * 观察图片列表数据，把去重、排序后的类型列表交给 viewModel 的 tags。
 *
 * @param fragment 正在观察的 WallpaperFragment
 */
class WallpaperTypesObserver<T>(val fragment: WallpaperFragment) : Observer<ImageListData> {
    override fun onChanged(value: ImageListData) {
        // distinctBy keeps the first image of each type, so types A, B, A leave A, B before
        // sorting; an empty imgArr publishes empty tags.
        fragment.apply {
            // 首先去重
            viewModel.tags.value = (value.imgArr
                .distinctBy {
                    // 使用类型来判等
                    it.type
                    // 然后按 index 排序
                }.sortedWith(IndexComparator<ImageInfo>())
                .map {
                    it.type
                })

        }
    }

}
