/*
 * Gson-mapped response envelope: numeric code, message and status strings, and a nullable payload
 * of type T.
 */
package app.config.online

import com.google.gson.annotations.SerializedName

class ApiResponse<T> {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("message")
    var message: String = ""

    @SerializedName("status")
    var status: String = ""

    @SerializedName("data")
    var data: T? = null
}
