package app.magic.camera.api.client.model

import com.google.gson.annotations.SerializedName

/** Gender-swap request: the photo as Base64, the reply's image type and the genders asked for. */
class SwapGenderRequest {
    @SerializedName("Image")
    private var imagePath: String? = null

    @SerializedName("RspImgType")
    private var label: String? = null

    @SerializedName("GenderInfos")
    private var items: Array<SwapGenderItem>? = null

    fun setImagePath(imagePath: String) {
        this.imagePath = imagePath
    }

    fun setLabel(label: String) {
        this.label = label
    }

    fun setItems(items: Array<SwapGenderItem>) {
        this.items = items
    }
}
