/*
 * Collects the request parameters, signs them and encodes the result for the config request.
 * signParams sorts the pairs by key and hashes the filtered query plus the app key with MD5. It
 * then appends that hash as one more pair and returns the whole unfiltered query as URL-safe
 * Base64. buildQueryString joins the pairs as key=value and can drop pairs that have empty values
 * or one restored key.
 */
package app.config.online

import android.provider.Settings
import app.framework.baseAppComponent
import app.lib.common.base.util.log.AppLog
import app.proxy.cache.AppProxy
import app.util.text.codec.impl.StringDecoder
import kotlin.text.Charsets
import okio.ByteString.Companion.encodeUtf8
import runtime.strings.StringCodec

/**
 * Returns a new mutable list on each call so that requestConfig can append its own pairs, and the
 * timestamp pair makes each list different.
 */
fun collectDeviceInfo(): MutableList<Pair<String, String>> {
    val params = mutableListOf<Pair<String, String>>()
    params.add(StringCodec.decode(byteArrayOf(), 96) to AppProxy.getAppId())
    params.add(StringCodec.decode(byteArrayOf(), 12) to AppProxy.getProjectId())
    params.add(StringDecoder.decode(byteArrayOf(), 38) to StringDecoder.decode(byteArrayOf(), 152))
    params.add(StringCodec.decode(byteArrayOf(), 129) to System.currentTimeMillis().toString())
    params.add(StringDecoder.decode(byteArrayOf(), 192) to AppProxy.getChannel())
    params.add(StringCodec.decode(byteArrayOf(), 241) to AppProxy.getDeviceId())
    params.add(StringDecoder.decode(byteArrayOf(), 86) to AppProxy.getOaid())
    params.add(StringDecoder.decode(byteArrayOf(), 98) to AppProxy.getLsn())
    params.add(StringDecoder.decode(byteArrayOf(), 207) to Settings.Secure.getString(
        baseAppComponent.context.contentResolver,
        StringCodec.decode(byteArrayOf(), 4)
    ))
    return params
}

fun signParams(params: MutableList<Pair<String, String>>): String {
    // Sorting in place fixes the order that the hash depends on, and it also reorders the list the
    // caller passed in.
    params.sortBy { it.first }
    val query = buildQueryString(params, withEncode = true)
    val sb = StringBuilder(query)
    sb.append(StringDecoder.decode(byteArrayOf(), 118)).append(AppProxy.config.appKey)

    // the app key is part of the signed text but is kept out of the log
    obtainLogger().d(StringCodec.decode(byteArrayOf(), 233) + query)
    // The hash covers the sorted, filtered query with a decoded separator and the app key after
    // it, written as lowercase hex.
    val signature = sb.toString().encodeUtf8().md5().hex()
    params.add(StringCodec.decode(byteArrayOf(), 143) to signature)

    // This query is built without filtering, so it holds every pair, including pairs with empty
    // values and the new signature pair.
    val querySign = buildQueryString(params, withEncode = false)
    obtainLogger().d(StringCodec.decode(byteArrayOf(), 41) + querySign)
    return querySign.encodeUtf8().base64Url()
}

fun buildQueryString(entries: List<Pair<String, String>>, withEncode: Boolean): String {
    // When filtering is asked for, pairs with null or empty values are dropped first, and then the
    // pair whose key equals the restored byte string is dropped.
    val filtered = if (withEncode) {
        entries.filterNot {
            if (it.second.isNullOrEmpty()) return@filterNot true
            // each byte is restored by XOR with the byte before it
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 192).toByte()
            it.first == String(bytes, Charsets.UTF_8)
        }
    } else {
        entries
    }
    return filtered.joinToString(StringCodec.decode(byteArrayOf(), 153)) { "${it.first}=${it.second}" }
}

fun obtainLogger() = AppLog.getLogger(StringCodec.decode(byteArrayOf(), 12))
