package com.vellafen.apiimpl.news.entity

import com.google.gson.annotations.SerializedName

/** One news item of the news server. */
class News {
    @SerializedName("t")
    var title: String? = null

    @SerializedName("f")
    var from: String? = null

    @SerializedName("u")
    var url: String? = null

    @SerializedName("p")
    var timestamp: String? = null

    @SerializedName("i")
    var images: String? = null

    /** The pictures, split out of the list the server sends (as the feed's news items split theirs). */
    val imageUrls: List<String>?
        get() = images?.takeIf { it.isNotEmpty() }?.split(*charArrayOf())
}
