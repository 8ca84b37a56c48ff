package app.hotwords.api

import app.serial.annotation.naming.SerialNameAnnotation

class BaseResponse<T> {

    @SerialNameAnnotation("success")
    private val success: Int = 0

    @SerialNameAnnotation("result")
    var result: T? = null

}
