package app.data.model

import com.google.gson.annotations.SerializedName

data class ImageListData(
    @SerializedName("imgArr")
    val imgArr: List<ImageInfo>
)

/** The image list the imgCfg endpoint answers with (from ImageListData.2.kt, which held it under the same name). */
data class ImageList(
    @com.google.gson.annotations.SerializedName("imgArr") val imgArr: List<ImageItem>?
)
