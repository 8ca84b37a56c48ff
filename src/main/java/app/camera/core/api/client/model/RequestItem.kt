package app.camera.core.api.client.model

import com.google.gson.annotations.SerializedName

/** One face of an age-change request: the age to show it at. */
class RequestItem {
    @SerializedName("Age")
    private var id: Long = 0

    fun setId(id: Long) {
        this.id = id
    }
}
