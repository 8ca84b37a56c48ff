/*
 * Observes image list data, turns the images of one type into grid items and publishes them to the
 * fragment's list state. Each image becomes a TrackInfo sized for two columns, and an IntPair with
 * the same size follows every fourth image.
 */
package app.wallpaper.detail.ui

import androidx.lifecycle.Observer
import app.data.model.ImageListData
import app.data.model.ImageInfo
import base.common.util.display.ScreenUtils
import app.changebg.adapter.IntPair
import app.card.model.TrackInfo
import app.cache.LogProvider
import app.util2.DimenUtil.dp2px as dpToPx
import app.wallpaper.viewmodel.ListState
import app.wallpaper.viewmodel.OrderComparator
import java.util.ArrayList
import kotlin.math.abs

class WallpaperListObserver<T>(
    val viewModel: WallpaperTabFragment,
    val type: String
) : Observer<T> {
    override fun onChanged(imageListData: T) {
        val state: ListState = viewModel.listState
        val list = convertToList(imageListData as ImageListData, type)
        state.items.value = list
    }

    /**
     * Only the group matching type is used, sorted with OrderComparator; a type with no images
     * yields an empty list.
     */
    private fun convertToList(imageData: ImageListData, type: String): List<Any> {
        val tempList = ArrayList<Any>()
        val groupedData = imageData.imgArr
            .groupBy { it.type }
        val column = ScreenUtils.getScreenWidth()
        // For example, if 30dp converts to 90px on a 1080px-wide screen, each is (1080 - 90) / 2 =
        // 495.
        val each = (column - dpToPx(30f)) / 2
        // Keeps a 9:16 width-to-height ratio: 495 * 16 / 9 = 880.
        val imgHeight = each * 16 / 9
        LogProvider.logger.log(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 54) + abs(ScreenUtils.getScreenWidth()).toString() + oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 109) + each)
        LogProvider.logger.log(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 187) + type)
        // After every fourth image an extra placeholder item is inserted
        var count = 0
        for (imgInfo in groupedData[type].orEmpty().sortedWith(OrderComparator<ImageInfo>())) {
            tempList.add(
                TrackInfo(
                    imgInfo.name,
                    imgInfo.url,
                    imgInfo.preUrl,
                    imgInfo.imageSort,
                    imgInfo.fileType,
                    imgInfo.type,
                    o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo0OoooO(byteArrayOf(), 30, StringBuilder().append(imgInfo.typeSort)),
                    imgInfo.useCount,
                    each,
                    imgHeight,
                    false
                )
            )
            count++
            if (count == 4) {
                // With 9 images the list is 4 images, a pair, 4 images, a pair, then the 9th
                // image; a trailing group under four gets no pair.
                tempList.add(IntPair(each, imgHeight))
                count = 0
            }
        }

        return tempList
    }
}
