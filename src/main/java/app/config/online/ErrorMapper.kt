/*
 * Handles a failed call. It stamps OnlineConfig's last update time, rebuilds two tag strings from
 * XOR-chained bytes, and turns the exception class into one event parameter pair. It dispatches
 * that pair as an event, then reports the same throwable on a new OnlineConfig record with the
 * second tag.
 */
package app.config.online

import android.net.ParseException
import app.common.util.text.codec.StringDecoder
import app.proxy.cache.EventDispatcher
import base.text.StringCipher
import com.google.gson.JsonParseException
import com.tz.gg.appproxy.config.ApiResponseException
import java.net.ConnectException
import java.net.UnknownHostException
import lib.track.event.params.eventParamsOf
import org.json.JSONException
import retrofit2.HttpException

object ErrorMapper : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        // Stamped before anything else, so the time is recorded even if a later decode, dispatch
        // or report throws.
        OnlineConfig.lastUpdateTime.set(System.currentTimeMillis())
        // undo the chained XOR on the event type bytes
        val typeBytes = byteArrayOf()
        // Walks from the last byte down to index 1, XORing each byte with its predecessor while
        // that predecessor is still encoded, which is why the loop runs backwards. For example,
        // [1, 3] becomes [1, 2], then byte 0 becomes 116 xor 1 = 117.
        var index = typeBytes.size - 1
        while (index >= 1) {
            val previous = index - 1
            typeBytes[index] = (typeBytes[index].toInt() xor typeBytes[previous].toInt()).toByte()
            index = previous
        }
        // The guard keeps a zero-length array from failing on index 0.
        if (typeBytes.isNotEmpty()) typeBytes[0] = (116 xor typeBytes[0].toInt()).toByte()
        val errorType: String = String(typeBytes, Charsets.UTF_8)
        // Each branch yields exactly one key/value pair, the first matching type wins, and any
        // other throwable falls to else. For HttpException the value is the status code as text,
        // so 404 gives "404". For ApiResponseException, respCode is appended to a decoded prefix.
        val data = when (e) {
            is HttpException -> eventParamsOf(
                Pair(StringCipher.decode(byteArrayOf(), 127), e.code().toString())
            )

            is JsonParseException -> eventParamsOf(
                Pair(StringCipher.decode(byteArrayOf(), 227), StringCipher.decode(byteArrayOf(), 14))
            )

            is JSONException -> eventParamsOf(
                Pair(StringCipher.decode(byteArrayOf(), 254), StringDecoder.decode(byteArrayOf(), 250))
            )
            is ParseException -> eventParamsOf(
                Pair(StringDecoder.decode(byteArrayOf(), 238), StringDecoder.decode(byteArrayOf(), 167))
            )
            is ConnectException -> eventParamsOf(
                Pair(StringDecoder.decode(byteArrayOf(), 80), StringDecoder.decode(byteArrayOf(), 44))
            )
            is UnknownHostException -> eventParamsOf(
                Pair(StringDecoder.decode(byteArrayOf(), 205), StringCipher.decode(byteArrayOf(), 244))
            )
            is ApiResponseException -> eventParamsOf(
                Pair(
                    StringCipher.decode(byteArrayOf(), 31),
                    StringDecoder.decode(byteArrayOf(), 191) + e.respCode
                )
            )
            else -> eventParamsOf(
                Pair(StringCipher.decode(byteArrayOf(), 171), StringDecoder.decode(byteArrayOf(), 187))
            )
        }
        // Dispatched before the record is built, so the event goes out even if record creation or
        // reporting fails.
        EventDispatcher.dispatchEvent(errorType, data)
        val record = OnlineConfig.createRecord()
        // undo the chained XOR on the report tag bytes
        val reportBytes = byteArrayOf()
        // Reuses index for the second chain with the same back-to-front XOR, but byte 0 is keyed
        // with 234 instead of 116.
        index = reportBytes.size - 1
        while (index >= 1) {
            val previous = index - 1
            reportBytes[index] = (reportBytes[index].toInt() xor reportBytes[previous].toInt()).toByte()
            index = previous
        }
        if (reportBytes.isNotEmpty()) reportBytes[0] = (234 xor reportBytes[0].toInt()).toByte()
        // The report carries the original throwable, not the mapped parameters.
        record.report(e, String(reportBytes, Charsets.UTF_8))
    }
}
