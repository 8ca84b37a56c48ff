package app.hotwords.api

import com.google.gson.annotations.SerializedName as SerialNameAnnotation

class BaseResponse<T> {

    @SerialNameAnnotation("success")
    private val success: Int = 0

    @SerialNameAnnotation("result")
    var result: T? = null

}
