package app.magic.camera.api.client.model

import com.google.gson.annotations.SerializedName

/** One face of a gender-swap request: the gender to turn it into. */
class SwapGenderItem {
    @SerializedName("Gender")
    private var genderId: Long = 0

    fun setGenderId(genderId: Long) {
        this.genderId = genderId
    }
}
