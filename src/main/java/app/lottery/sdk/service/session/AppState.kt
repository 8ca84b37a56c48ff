package app.lottery.sdk.service.session

import app.lottery.sdk.service.client.CloseClickListener
import com.google.gson.Gson
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** A session with the cloud API: the credential it signs with and the region it talks to. */
class AppState(val credential: CloseClickListener, val region: String) {

    /** Reads and writes the API's JSON. */
    val gson = Gson()

    /**
     * Calls [action] with [request] as its JSON body, signed with the credential (TC3-HMAC-SHA256),
     * and gives back the body of the reply.
     */
    fun internalRequest(request: Any, action: String): String {
        val url = endpoint.toHttpUrl()
        val payload = gson.toJson(request)
        val timestamp = System.currentTimeMillis() / 1000
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(timestamp * 1000))
        val service = url.host.substringBefore('.')
        val contentType = "application/json; charset=utf-8"
        val canonical = "POST\n/\n\ncontent-type:$contentType\nhost:${url.host}\n\ncontent-type;host\n" + sha256(payload)
        val scope = "$date/$service/tc3_request"
        val toSign = "TC3-HMAC-SHA256\n$timestamp\n$scope\n" + sha256(canonical)
        val signingKey = hmac(hmac(hmac(("TC3" + credential.secretKey).toByteArray(), date), service), "tc3_request")
        val signature = hmac(signingKey, toSign).joinToString("") { "%02x".format(it) }
        val call = Request.Builder().url(url)
            .header("Authorization", "TC3-HMAC-SHA256 Credential=${credential.secretId}/$scope, SignedHeaders=content-type;host, Signature=$signature")
            .header("Host", url.host)
            .header("X-TC-Action", action)
            .header("X-TC-Timestamp", timestamp.toString())
            .header("X-TC-Version", version)
            .header("X-TC-Region", region)
            .post(payload.toRequestBody(contentType.toMediaType()))
            .build()
        return client.newCall(call).execute().use { it.body?.string().orEmpty() }
    }

    companion object {
        /** Address of the cloud API (a setting: tests serve their own replies). */
        @JvmStatic
        var endpoint = "https://bda.tencentcloudapi.com/"

        /** API version sent with each call. */
        @JvmStatic
        var version = "2020-03-24"

        private val client by lazy { OkHttpClient() }

        private fun sha256(text: String): String =
            MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

        private fun hmac(key: ByteArray, text: String): ByteArray =
            Mac.getInstance("HmacSHA256").run { init(SecretKeySpec(key, "HmacSHA256")); doFinal(text.toByteArray()) }
    }
}
