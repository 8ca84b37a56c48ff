/*
 * Gson envelope wrapping an optional typed data payload; code and message stay private.
 */
package app.data.model

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName("code") private val code: Int,
    @SerializedName("message") private val message: String?,
    @SerializedName("data") val data: T?
)
