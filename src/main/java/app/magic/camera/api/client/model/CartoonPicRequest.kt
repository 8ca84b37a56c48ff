package app.magic.camera.api.client.model

import com.google.gson.annotations.SerializedName

/** Cartoon request: the photo as Base64 and the reply's image type. */
class CartoonPicRequest {
    @SerializedName("Image")
    private var url: String? = null

    @SerializedName("RspImgType")
    private var type: String? = null

    fun setUrl(url: String) {
        this.url = url
    }

    fun setType(type: String) {
        this.type = type
    }
}
