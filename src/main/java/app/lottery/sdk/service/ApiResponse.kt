/*
 * Holds a JSON reply as TimeService reads it. Gson fills each property from the key in its
 * annotation, and every property is nullable, so a key missing from the JSON leaves it null.
 */
package app.lottery.sdk.service

import com.google.gson.annotations.SerializedName
import app.text.builder.core.BuilderDecoder
import app.text.codec.core.impl.StringDecoder
import crypt.strings.TextDecoder

data class ApiResponse(
    @field:SerializedName("api")
    val api: String?,
    @field:SerializedName("v")
    val version: String?,
    @field:SerializedName("ret")
    val list: List<String>?,
    @field:SerializedName("data")
    val data: ResultData?
) {
    /**
     * Appends each property after its own decoded label, with a null property appended as "null",
     * then passes the builder to BuilderDecoder.buildWithTail for the final text.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 247)).append(api)
            .append(StringDecoder.decode(byteArrayOf(), 241)).append(version)
            .append(TextDecoder.decode(byteArrayOf(), 164))
            .append(list)
            .append(StringDecoder.decode(byteArrayOf(), 184)).append(data)
        return BuilderDecoder.buildWithTail(byteArrayOf(), 156, builder)
    }
}
