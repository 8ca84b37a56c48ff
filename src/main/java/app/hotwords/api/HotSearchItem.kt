package app.hotwords.api

import com.google.gson.annotations.SerializedName as SerialNameAnnotation

class HotSearchItem {
    @SerialNameAnnotation("keyword")
    val keyword: String = ""

    @SerialNameAnnotation("searches")
    private val searches: Long = 0
}
