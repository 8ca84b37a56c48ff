package app.camera.core.api.client.model

import com.google.gson.annotations.SerializedName

/** Age-change request: the photo as Base64, the reply's image type and the ages asked for. */
class RequestBuilder {
    @SerializedName("Image")
    private var path: String? = null

    @SerializedName("RspImgType")
    private var type: String? = null

    @SerializedName("AgeInfos")
    private var items: Array<RequestItem>? = null

    fun setPath(path: String) {
        this.path = path
    }

    fun setType(type: String) {
        this.type = type
    }

    fun setItems(items: Array<RequestItem>) {
        this.items = items
    }
}
