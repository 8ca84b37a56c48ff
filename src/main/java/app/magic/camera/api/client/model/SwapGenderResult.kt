package app.magic.camera.api.client.model

import com.google.gson.annotations.SerializedName

/** Gender-swap result: the changed photo as Base64. */
class SwapGenderResult(@SerializedName("ResultImage") private val resultImage: String) {

    fun value(): String = resultImage
}
