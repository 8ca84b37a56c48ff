package app.data.model

import com.google.gson.annotations.SerializedName

data class ImageListData(
    @SerializedName("imgArr") val imgArr: List<ImageItem>?
)
