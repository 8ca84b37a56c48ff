/*
 * Maps a config API response to its data. Code 200 starts background handling, stores its job in
 * the shared reference and returns the data. Any other code throws ApiResponseException carrying
 * the code and message.
 */
package app.config.online

import app.util.text.codec.impl.StringDecoder
import com.tz.gg.appproxy.config.ApiResponseException
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class ResponseBodyMapper(
    private val responseRef: Ref.ObjectRef<Job?>
) : Function<ApiResponse<OnlineConfigData>, OnlineConfigData> {
    override fun apply(response: ApiResponse<OnlineConfigData>): OnlineConfigData {
        if (response.code == 200) {
            responseRef.element = GlobalScope.launch { onlineConfigFetcher(response) }
            // The !! throws if a 200 response has no data, and by then the background job has
            // already been launched.
            return response.data!!
        }

        // each byte is restored by XOR with the byte before it
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 77).toByte()
        throw ApiResponseException(
            String(bytes, Charsets.UTF_8) + ' ' + response.code + StringDecoder.decode(byteArrayOf(), 170) + response.message,
            response.code,
            response.message ?: ""
        )
    }
}
