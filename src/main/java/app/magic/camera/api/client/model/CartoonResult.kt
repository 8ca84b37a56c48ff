package app.magic.camera.api.client.model

import com.google.gson.annotations.SerializedName

/** Cartoon result: the cartoon photo as Base64. */
class CartoonResult(@SerializedName("ResultImage") private val resultImage: String) {

    fun value(): String = resultImage
}
