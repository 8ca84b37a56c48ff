package app.hotwords.api

import com.google.gson.annotations.SerializedName as SerialNameAnnotation

class HotwordsData {
    @SerialNameAnnotation("topwords")
    var topwords: List<HotSearchItem>? = null
}
