package app.camera.core.api.client.model

import com.google.gson.annotations.SerializedName

/** Age-change result: the changed photo as Base64. */
class AgeResult(@SerializedName("ResultImage") private val resultImage: String) {

    fun getResult(): String = resultImage
}
