package app.data.model

import serialization.annotation.SerialNameAnnotation

data class ImageListData(
    @SerialNameAnnotation("imgArr")
    val imgArr: List<ImageInfo>
)
