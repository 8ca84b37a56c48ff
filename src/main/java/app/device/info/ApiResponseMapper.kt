/*
 * Maps an API response to its ReportEvent payload inside an Rx map step: code 200 returns the
 * data, and any other code throws ApiResponseException, which fails the stream instead of
 * emitting.
 */
package app.device.info

import app.config.online.ApiResponse
import app.config.online.ReportEvent
import app.strings.codec.StringCodec
import com.tz.gg.appproxy.config.ApiResponseException
import io.reactivex.rxjava3.functions.Function

/**
 * 将ApiResponse<ReportEvent>映射为ReportEvent；非200直接抛异常。
 */
object ApiResponseMapper : Function<ApiResponse<ReportEvent?>, ReportEvent> {
    override fun apply(resp: ApiResponse<ReportEvent?>): ReportEvent {
        // When the code is 200 but data is null, the non-null assertion throws
        // NullPointerException here.
        if (resp.code == 200) return resp.data!!
        // 逐字节异或还原提示文本
        val bytes = byteArrayOf()
        // Reverses a chained XOR, walking from the last byte down to the second, and then XORs the
        // first byte with 77.
        var index = bytes.size - 1
        while (index >= 1) {
            val previous = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        if (bytes.isNotEmpty()) bytes[0] = (77 xor bytes[0].toInt()).toByte()
        val msg = "${String(bytes, Charsets.UTF_8)} ${resp.code}${StringCodec.decode(byteArrayOf(), 251)}${resp.message}"
        throw ApiResponseException(msg, resp.code, resp.message.orEmpty())
    }
}
