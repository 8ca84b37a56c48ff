package app.data.model

import com.google.gson.annotations.SerializedName as SerialNameAnnotation

data class ImageItem(
    @SerialNameAnnotation("imgSort") val imgSort: String,
    @SerialNameAnnotation("typeSort") val typeSort: String,
    @SerialNameAnnotation("name") val name: String,
    @SerialNameAnnotation("type") val type: String,
    @SerialNameAnnotation("url") val url: String,
    @SerialNameAnnotation("modelUrl") val modelUrl: String?,
    @SerialNameAnnotation("imgUseCount") val imgUseCount: String,
    @SerialNameAnnotation("imgLikeCount") val imgLikeCount: String,
)
