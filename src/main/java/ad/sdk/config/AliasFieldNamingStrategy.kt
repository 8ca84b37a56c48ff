/*
 * Supplies Gson with JSON names for fields: a field carrying a ConfigKey annotation gets a name
 * resolved from the annotation's value, and any other field keeps its Java name. Resolution tries
 * four lookups in a fixed order, joined by elvis operators: a hash switch over cases 97 to 100,
 * then AliasDecoder.decode, then switches over 3459 to 3521 and over 3552 to 3645. The first
 * non-null result is used. Each switch case accepts the alias only when it also equals a decoded
 * string, then rebuilds the target name from bytes with a chained XOR.
 */
package ad.sdk.config

import app.remote.online.ad.sdk.AliasDecoder
import app.support.text.codec.bytes.ByteDecoder
import com.google.gson.FieldNamingStrategy
import common.strings.StringDecoder
import java.lang.reflect.Field

class AliasFieldNamingStrategy :
    FieldNamingStrategy {
    /**
     * Gson calls this for each field while building its reflective binding; the returned string is
     * the key it looks up in the JSON.
     */
    override fun translateName(field: Field): String {
        // A ConfigKey that resolves to nothing does not end the loop, so later annotations on the
        // same field still get a turn.
        for (annotation in field.declaredAnnotations.asIterable()) {
            if (annotation is ConfigKey) {
                val alias = annotation.value
                // 依次在各别名表中查找并解出内嵌的字段名，均未命中时使用字段原名
                val mapped = when (alias.hashCode()) {
                    // A hash match alone is not enough: the alias must also equal the decoded
                    // string, so another alias that merely shares this hash falls through to null.
                    97 -> if (alias == ByteDecoder.decode(byteArrayOf(), 22)) {
                        val bs = byteArrayOf()
                        // Runs from the last byte down so each byte is XORed with its
                        // still-encoded predecessor; a forward loop would XOR with bytes already
                        // restored and give different output.
                        for (i in bs.size - 1 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        // Byte 0 has no predecessor and is instead XORed with this case's own
                        // constant; the size check keeps an empty array from throwing.
                        if (bs.isNotEmpty()) bs[0] = (87 xor bs[0].toInt()).toByte()
                        // The restored bytes are read as UTF-8 to form the JSON field name.
                        String(bs, Charsets.UTF_8)
                    } else {
                        null
                    }

                    98 -> if (alias == StringDecoder.decode(byteArrayOf(-106), 244)) {
                        val bs = byteArrayOf()
                        for (i in bs.size - 1 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        if (bs.isNotEmpty()) bs[0] = (5 xor bs[0].toInt()).toByte()
                        String(bs, Charsets.UTF_8)
                    } else {
                        null
                    }

                    99 -> if (alias == ByteDecoder.decode(byteArrayOf(), 70)) {
                        val bs = byteArrayOf()
                        for (i in bs.size - 1 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        if (bs.isNotEmpty()) bs[0] = (139 xor bs[0].toInt()).toByte()
                        String(bs, Charsets.UTF_8)
                    } else {
                        null
                    }

                    100 -> if (alias == StringDecoder.decode(byteArrayOf(28), 120)) {
                        val bs = byteArrayOf()
                        for (i in bs.size - 1 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        if (bs.isNotEmpty()) bs[0] = (174 xor bs[0].toInt()).toByte()
                        String(bs, Charsets.UTF_8)
                    } else {
                        null
                    }

                    else -> null
                } ?: AliasDecoder.decode(alias) ?: when (alias.hashCode()) {
                    // Reached only when the first switch and AliasDecoder.decode both return null;
                    // these cases follow the same compare-then-XOR pattern, differing only in the
                    // compared string and the first-byte constant.
                    3459 -> if (alias == StringDecoder.decode(byteArrayOf(), 130)) {
                        val bs = byteArrayOf()
                        for (i in bs.size - 1 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        if (bs.isNotEmpty()) bs[0] = (2 xor bs[0].toInt()).toByte()
                        String(bs, Charsets.UTF_8)
                    } else {
                        null
                    }

                    3490 -> if (alias == ByteDecoder.decode(byteArrayOf(), 95)) {
                        val bs = byteArrayOf()
                        for (i in bs.size - 1 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        if (bs.isNotEmpty()) bs[0] = (223 xor bs[0].toInt()).toByte()
                        String(bs, Charsets.UTF_8)
                    } else {
                        null
                    }

                    3521 -> if (alias == StringDecoder.decode(byteArrayOf(), 213)) {
                        val bs = byteArrayOf()
                        for (i in bs.size - 1 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        if (bs.isNotEmpty()) bs[0] = (77 xor bs[0].toInt()).toByte()
                        String(bs, Charsets.UTF_8)
                    } else {
                        null
                    }

                    else -> null
                } ?: when (alias.hashCode()) {
                    // Worked case: the key "q1" from ItemContainer has hashCode 113 * 31 + 49 =
                    // 3552, misses cases 97 to 100 and 3459 to 3521, and lands here if
                    // AliasDecoder.decode returned null for it; it still maps only when it equals
                    // the decoded string.
                    3552 -> if (alias == StringDecoder.decode(byteArrayOf(-109, -94), 226)) {
                        val bs = byteArrayOf()
                        for (i in bs.size - 1 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        if (bs.isNotEmpty()) bs[0] = (216 xor bs[0].toInt()).toByte()
                        String(bs, Charsets.UTF_8)
                    } else {
                        null
                    }

                    // Likewise "r1" hashes to 114 * 31 + 49 = 3583 and is tested here under the
                    // same conditions.
                    3583 -> if (alias == ByteDecoder.decode(byteArrayOf(), 119)) {
                        val bs = byteArrayOf()
                        for (i in bs.size - 1 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        if (bs.isNotEmpty()) bs[0] = (134 xor bs[0].toInt()).toByte()
                        String(bs, Charsets.UTF_8)
                    } else {
                        null
                    }

                    else -> null
                } ?: when (alias.hashCode()) {
                    // Last lookup; if none of its cases accepts the alias, mapped stays null.
                    3614 -> if (alias == StringDecoder.decode(byteArrayOf(), 153)) {
                        val bs = byteArrayOf()
                        for (i in bs.size - 1 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        if (bs.isNotEmpty()) bs[0] = (165 xor bs[0].toInt()).toByte()
                        String(bs, Charsets.UTF_8)
                    } else {
                        null
                    }

                    3645 -> if (alias == StringDecoder.decode(byteArrayOf(82, 99), 38)) {
                        val bs = byteArrayOf()
                        for (i in bs.size - 1 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        if (bs.isNotEmpty()) bs[0] = (110 xor bs[0].toInt()).toByte()
                        String(bs, Charsets.UTF_8)
                    } else {
                        null
                    }

                    else -> null
                }
                // The first ConfigKey that yields a name ends the method, and earlier lookups in
                // the chain take priority over later ones for the same alias.
                if (mapped != null) {
                    return mapped
                }
            }
        }
        // Fallback when the field has no ConfigKey or none of its aliases resolves, so unannotated
        // fields keep Gson's plain field-name mapping.
        return field.name
    }
}
