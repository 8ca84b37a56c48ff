package com.vellafen.apiimpl.news.entity

import com.google.gson.annotations.SerializedName

/** A news server reply whose payload comes as a versioned resource ([Body.data]). */
class HttpResponseWarp<T> {
    var data: Body<T>? = null

    class Body<T> {
        @SerializedName("res")
        var data: T? = null

        @SerializedName("version")
        var version: String = ""
    }
}
