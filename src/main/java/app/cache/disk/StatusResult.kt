/*
 * Gson-mapped status record whose fields default to empty strings. isSuccess compares the private
 * status field with a fixed decoded string each time it is read.
 */
package app.cache.disk

import com.google.gson.annotations.SerializedName
import text.codec.StringDecoder

data class StatusResult(
    @SerializedName("name") val name: String = "",
    @SerializedName("c") val code: String = "",
    @SerializedName("status") private val status: String = ""
) {
    val isSuccess: Boolean get() = status == StringDecoder.decode(byteArrayOf(), 126)
}
