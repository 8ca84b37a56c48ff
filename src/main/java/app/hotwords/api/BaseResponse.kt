/*
 * Gson envelope for replies: an integer success flag and a typed result.
 */
package app.hotwords.api

import com.google.gson.annotations.SerializedName

class BaseResponse<T> {

    @SerializedName("success")
    private val success: Int = 0

    @SerializedName("result")
    var result: T? = null

}
