package com.vellafen.apiimpl.news.entity

import com.google.gson.annotations.SerializedName
import text.codec.StringDecoder

/** One news channel of the news server. */
class NewsCate {
    @SerializedName("name")
    var name: String = ""

    @SerializedName("c")
    var c: String = ""

    @SerializedName("status")
    var status: String = ""

    /** Whether the channel is on (the same status value the feed's channel tabs take as on). */
    val available: Boolean
        get() = status == StringDecoder.decode(byteArrayOf(), 126)
}
