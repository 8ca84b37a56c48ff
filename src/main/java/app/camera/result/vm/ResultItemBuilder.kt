/*
 * Groups image items by their type and turns the items of one chosen type into cards with a fixed
 * two-column size, published through items. Items are bucketed in a map keyed by type, the
 * requested bucket is sorted by typeSort, and each item becomes a CardItem carrying the computed
 * width and height.
 */
package app.camera.result.vm

import app.base.ui.core.config.dialog.DialogSize
import app.feature.ui.anim.DimenConverter
import app.common.base.BaseViewModel
import app.card.model.CardItem
import app.data.model.ImageItem
import app.data.model.ImageList
import app.cache.LogProvider
import app.text.build.core.StringBuilders
import app.text.decode.core.StringDecoder
import java.util.function.Consumer
import kotlin.math.abs
import shared.codec.TextCodec
import androidx.lifecycle.MutableLiveData

class ResultItemBuilder : BaseViewModel(){
    val items = MutableLiveData<List<CardItem?>>()
    fun loadItemsByType(list: ImageList, type: String) {
        val card: MutableList<CardItem?> = ArrayList()
        // LinkedHashMap keeps buckets in the order their types first appear.
        val sameType: MutableMap<String, MutableList<ImageItem>> = LinkedHashMap()
        for (i in list.imgArr.orEmpty()) {
            // Items with a null type are skipped entirely.
            val k = i.type ?: continue
            val same = sameType.computeIfAbsent(k) { ArrayList() }
            same.add(i)
        }
        //图片应该的宽高
        val imgWidth = (DialogSize.screenWidth() - DimenConverter.dpToPx(30)) / 2
        // 4:3 portrait ratio, so 495px wide gives 660px high, using integer division.
        var imgHeight = imgWidth * 4 / 3
        LogProvider.logger.log(StringDecoder.decode(byteArrayOf(),173) + abs(DialogSize.screenWidth()) + TextCodec.decode(byteArrayOf(),162) + imgWidth)

        // If no item has the requested type, the chain is skipped and an empty list is still
        // published.
        sameType[type]?.sortedWith(ItemOrderComparator<Any?>())?.forEach(Consumer { i: ImageItem ->
            card.add(
                CardItem(
                    i.name,
                    i.typeSort,
                    i.modelUrl.orEmpty(),
                    i.url,
                    StringBuilders.appendDecodedToString(byteArrayOf(), 170, StringBuilder().append(i.imgUseCount)),
                    i.imgLikeCount,
                    imgWidth, imgHeight
                )
            )
        })
        // setValue must be called on the main thread, unlike postValue.
        items.setValue(card)
    }


    class ItemOrderComparator<T : Any?> : Comparator<Any?> {
        /**
         * Both arguments are cast to ImageItem, so any other element type throws
         * ClassCastException.
         */
        override fun compare(o1: Any?, o2: Any?): Int {
            val ol = (o1 as ImageItem).typeSort
            val or = (o2 as ImageItem).typeSort
            // typeSort is compared as an Int, ascending.
            return Integer.compare(ol.toInt(), or.toInt())
        }
    }
}
