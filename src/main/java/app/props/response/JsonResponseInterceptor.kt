/*
 * An OkHttp interceptor that passes each request on and reads the whole response body as text. It
 * tries to replace an encoded JSON field with its decoded JSON object and returns a rebuilt
 * response carrying the result. If parsing or decoding throws, it keeps the original text and
 * reports the exception's class name as an event, at most once per five seconds.
 */
package app.props.response

import app.proxy.cache.EventDispatcher
import app.proxy.main.base.net.PayloadDecoder
import app.util.text.codec.cipher.StringDecoder
import common.text.TextCodec
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class JsonResponseInterceptor : Interceptor {
    /**
     * Holds the time in milliseconds of the last reported failure. Starting at 0 means the first
     * failure is always reported. The value is kept per interceptor instance across all requests.
     */
    @JvmField
    var lastReportTime = 0L

    override fun intercept(chain: Interceptor.Chain): Response {
        val originResponse: Response = chain.proceed(chain.request())
        val body = originResponse.body
        val mediaType = body?.contentType()
        // string() consumes the body, which is why the response is rebuilt below; a missing body
        // becomes "". An empty or non-JSON body then makes transformJson throw, which leads into
        // the catch branch.
        val bodyStr = body?.string() ?: ""
        val transformed = try {
            transformJson(bodyStr)
        } catch (e: Exception) {
            e.printStackTrace()
            val now: Long = System.currentTimeMillis()
            // Failures are reported at most once every five seconds
            if (now - lastReportTime >= TimeUnit.SECONDS.toMillis(5L)) {
                // For example, failures at 10,000 ms and 13,000 ms send one event; a later failure
                // at 15,000 ms is five seconds after the last report and sends another.
                lastReportTime = now
                // Only the class name is reported, not the message or the stack trace.
                val simpleName = e.javaClass.simpleName
                val eventBytes = byteArrayOf()
                for (index in eventBytes.size - 1 downTo 1) {
                    eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[index - 1].toInt()).toByte()
                }
                if (eventBytes.isNotEmpty()) eventBytes[0] = (174 xor eventBytes[0].toInt()).toByte()
                EventDispatcher.dispatchEvent(
                    String(eventBytes), mapOf(
                        TextCodec.decode(byteArrayOf(), 54) to TextCodec.decode(byteArrayOf(), 238),
                        StringDecoder.decode(byteArrayOf(), 79) to simpleName
                    )
                )
            }
            // On any failure the original text is returned, so the caller still receives the
            // unmodified body.
            bodyStr
        }

        // The original media type is reused; if it was null, the new body has no content type.
        return originResponse.newBuilder()
            .body(transformed.toResponseBody(mediaType))
            .build()
    }

    /**
     * Parses the input as a JSON object and checks for a key. If it is present with a non-empty
     * string, its decoded text is parsed as JSON and stored back. Any exception goes to the
     * caller, and intercept catches it.
     */
    fun transformJson(input: String): String {
        val jsonObject = JSONObject(input)
        if (jsonObject.has(StringDecoder.decode(byteArrayOf(), 221))) {
            // getString throws JSONException if this key is missing or its value cannot be read as
            // a string.
            val encodedPayload = jsonObject.getString(StringDecoder.decode(byteArrayOf(), 116))
            if (encodedPayload.isNotEmpty()) {
                // PayloadDecoder must return JSON object text, otherwise the JSONObject
                // constructor throws and intercept falls back to the raw body.
                val decodedPayload = PayloadDecoder.decode(encodedPayload)
                // put replaces any value already stored under this key.
                jsonObject.put(StringDecoder.decode(byteArrayOf(), 213), JSONObject(decodedPayload))
                return jsonObject.toString()
            }
        }
        // When there is no key or the payload is empty, the input comes back as the same string,
        // not re-serialized.
        return input
    }
}
