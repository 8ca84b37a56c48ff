package app.lottery.sdk.service

import com.google.gson.annotations.SerializedName as SerialNameAnnotation
import app.text.builder.core.BuilderDecoder
import app.text.codec.core.impl.StringDecoder
import crypt.strings.TextDecoder

data class ApiResponse(
    @field:SerialNameAnnotation("api")
    val api: String?,
    @field:SerialNameAnnotation("v")
    val version: String?,
    @field:SerialNameAnnotation("ret")
    val list: List<String>?,
    @field:SerialNameAnnotation("data")
    val data: ResultData?
) {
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
