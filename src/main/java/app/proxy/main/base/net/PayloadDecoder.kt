package app.proxy.main.base.net

import android.util.Base64

/**
 * Turns the encoded payload field of a server reply back into its JSON text (Base64, URL-safe or plain).
 */
object PayloadDecoder {
    fun decode(payload: String): String {
        val flags = if (payload.contains('-') || payload.contains('_')) Base64.URL_SAFE else Base64.DEFAULT
        return String(Base64.decode(payload, flags), Charsets.UTF_8)
    }
}
