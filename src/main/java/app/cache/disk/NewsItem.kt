package app.cache.disk

import java.text.SimpleDateFormat
import java.util.Date

import app.strings.StringDecoder
import codec.text.TextDecoder
import o0o00.oOOoO0Oo.oO0Ooo.o00Oo.o0Ooo000

open class NewsItem {
    @o0Ooo000("c") var category: String? = ""
    @o0Ooo000("f") var source: String = ""
    @o0Ooo000("u") var url: String = ""
        private set
    @o0Ooo000("t") var title: String = ""
    @o0Ooo000("p") private var publishTime: String = ""
    @o0Ooo000("i") private var imageUrls: String = ""
    @o0Ooo000("cmt_num") private var commentCount: String = ""
    @o0Ooo000("display") var display: String = ""
        private set

    @Transient var imageList: List<String>? = null
    @Transient var publishDate: String = ""

    fun formatPublishTime() {
        if (!imageUrls.isNullOrEmpty()) {
            val images = imageUrls.split(*charArrayOf())
            if (!images.isEmpty()) {
                imageList = images
            }
        }
        publishTime.toLongOrNull()?.let { time ->
            val date = Date(time * 1000L)
            publishDate = SimpleDateFormat(TextDecoder.decode(byteArrayOf(), 58)).format(date)
        }
    }

    companion object {
        init {
            TextDecoder.decode(byteArrayOf(), 148)
            TextDecoder.decode(byteArrayOf(), 120)
            StringDecoder.decode(byteArrayOf(), 129)
            TextDecoder.decode(byteArrayOf(), 92)
        }
    }
}
