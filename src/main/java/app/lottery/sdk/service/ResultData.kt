/*
 * Carries the reply's "t" value, which TimeService parses as a number and divides by 1000.
 * toString joins a decoded label and the text through BuilderDecoder.
 */
package app.lottery.sdk.service

import com.google.gson.annotations.SerializedName
import app.text.builder.core.BuilderDecoder
import app.text.codec.core.impl.StringDecoder

data class ResultData(
    @field:SerializedName("t")
    val text: String?
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 83))
            .append(text)
        return BuilderDecoder.buildWithSuffix(byteArrayOf(60), 21, builder)
    }
}
