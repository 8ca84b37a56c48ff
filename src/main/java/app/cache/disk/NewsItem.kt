/*
 * Gson model for one news entry, mapped from short JSON keys. After parsing, formatPublishTime
 * fills two transient fields: imageList from the raw image string and publishDate from the publish
 * time read as seconds.
 */
package app.cache.disk

import java.text.SimpleDateFormat
import java.util.Date

import app.strings.StringDecoder
import codec.text.TextDecoder
import com.google.gson.annotations.SerializedName

open class NewsItem {
    @SerializedName("c") var category: String? = ""
    @SerializedName("f") var source: String = ""
    @SerializedName("u") var url: String = ""
    @SerializedName("t") var title: String = ""
    @SerializedName("p") private var publishTime: String = ""
    @SerializedName("i") private var imageUrls: String = ""
    @SerializedName("cmt_num") private var commentCount: String = ""
    @SerializedName("display") var display: String = ""
        /**
         * display can be read anywhere, but it is set only inside the class or by Gson's
         * reflection.
         */
        private set

    @Transient var imageList: List<String>? = null
    @Transient var publishDate: String = ""

    fun formatPublishTime() {
        if (!imageUrls.isNullOrEmpty()) {
            val images = imageUrls.split(*charArrayOf())
            // imageList stays null unless the split yields at least one entry.
            if (!images.isEmpty()) {
                imageList = images
            }
        }
        // A non-numeric or empty publishTime leaves publishDate at its empty default. For example,
        // "1700000000" becomes Date(1700000000000) in milliseconds before formatting.
        publishTime.toLongOrNull()?.let { time ->
            val date = Date(time * 1000L)
            publishDate = SimpleDateFormat(TextDecoder.decode(byteArrayOf(), 58)).format(date)
        }
    }

    companion object {
        /**
         * Runs once when the class is first loaded, calling the decoders and discarding their
         * results.
         */
        init {
            TextDecoder.decode(byteArrayOf(), 148)
            TextDecoder.decode(byteArrayOf(), 120)
            StringDecoder.decode(byteArrayOf(), 129)
            TextDecoder.decode(byteArrayOf(), 92)
        }
    }
}
