package app.background.cloud.api.model

import com.google.gson.annotations.SerializedName

/** Portrait cut-out request: the photo as Base64. */
class SegmentRequest {
    @SerializedName("Image")
    private var picPath: String? = null

    fun setPicPath(picPath: String) {
        this.picPath = picPath
    }
}
