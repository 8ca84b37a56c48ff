/*
 * Fetches a time value over HTTP. fetchSeconds sends a GET to url through one OkHttp client,
 * parses the JSON into ApiResponse and turns data.text into whole seconds. getInstance shares one
 * lazy instance, so a url change made through it applies to every later fetch.
 */
package app.lottery.sdk.service

import android.util.Log
import app.text.codec.core.impl.StringDecoder
import com.google.gson.Gson
import crypt.strings.TextDecoder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

class TimeService {

    /**
     * Reads and writes give up after 3000 ms, and the connect timeout keeps OkHttp's default.
     */
    private val builder = OkHttpClient.Builder()
        .readTimeout(3000, TimeUnit.MILLISECONDS)
        .writeTimeout(3000, TimeUnit.MILLISECONDS)
    private val client = builder.build()

    /** The time server's address (a setting: the server can't be had). */
    var url: String = StringDecoder.decode(byteArrayOf(), 141)

    init {
        // decoded value is not used
        StringDecoder.decode(byteArrayOf(), 209)
    }

    companion object {
        private val sInstance: TimeService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TimeService()
        }

        init {
            // decoded values are not used
            TextDecoder.decode(byteArrayOf(), 189)
            StringDecoder.decode(byteArrayOf(), 83)
        }

        fun getInstance(): TimeService {
            return sInstance
        }
    }

    // 获取最新时间
    fun fetchSeconds(): String {
        val request = Request.Builder()
            .url(url)
            .build()

        // execute blocks until a reply arrives and throws IOException on failure, so call this off
        // the main thread.
        val response = client.newCall(request).execute()
        val body = response.body
        val jsonString = body?.string()

        val json = Gson().fromJson(jsonString, ApiResponse::class.java)
        // A missing body, data or text ends in NullPointerException.
        val time = json.data!!.text
        Log.d(TextDecoder.decode(byteArrayOf(), 225), StringDecoder.decode(byteArrayOf(), 210) + time)

        // Integer division drops the last three digits, so "12345" gives "12". Non-numeric text
        // throws NumberFormatException.
        return (time!!.toLong() / 1000).toString()
    }

}
