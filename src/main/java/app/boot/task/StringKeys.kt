/*
 * Builds four string keys once, when the object initializes, from two-byte arrays. It exposes a
 * logger tagged with each key, and each store getter calls Logger.tag again on every read.
 * thirdStore uses keyFourth, and fourthStore uses keyThird.
 */
package app.boot.task

import app.lib.common.base.util.log.AppLog as Logger
import app.strings.XorStrings
import app.crypto.bytes.impl.ByteStrings
import app.crypto.strings.impl.xor.StringCipher
import text.codec.StringDecoder.decode

object StringKeys {

    /** The callers reach the object through `StringKeys.instance`. */
    @JvmStatic
    val instance: StringKeys
        get() = this

    /**
     * The array is decoded in place by XorStrings.xorDecode with key 254 and then read as UTF-8.
     */
    @JvmField
    val keyFirst = String(
        ByteArray(2).also { bytes: ByteArray ->
            if (bytes.isNotEmpty()) bytes[0] = (-107).toByte()
            bytes[1] = (-7).toByte()
            XorStrings.xorDecode(bytes, 254)
        }, charset = Charsets.UTF_8
    )

    @JvmField
    val keySecond: String = ByteArray(2).let { bytes: ByteArray ->
        bytes[0] = 73.toByte()
        bytes[1] = 37.toByte()
        // keySecond, keyThird and keyFourth each go through ByteStrings.decodeString with the same
        // array in both array positions; their keys are 60, 232 and 6.
        ByteStrings.decodeString(bytes, 60, bytes, Charsets.UTF_8)
    }

    @JvmField
    val keyThird: String = ByteArray(2).let { bytes: ByteArray ->
        if (bytes.isNotEmpty()) bytes[0] = (-125).toByte()
        bytes[1] = (-21).toByte()
        ByteStrings.decodeString(bytes, 232, bytes, Charsets.UTF_8)
    }

    @JvmField
    val keyFourth: String = ByteArray(2).let { bytes: ByteArray ->
        bytes[0] = 114.toByte()
        bytes[1] = 19.toByte()
        ByteStrings.decodeString(bytes, 6, bytes, Charsets.UTF_8)
    }

    init {
        val bytes = byteArrayOf()
        XorStrings.xorDecode(bytes, 74)
        String(bytes, Charsets.UTF_8)
    }

    /**
     * Returns a mutable map with one entry whose value is the version in decimal, so version 3
     * gives "3".
     */
    @JvmStatic
    fun toParams(version: Int): Map<String, String> {
        return mutableMapOf(

            decode(ByteArray(0), 244) to version.toString()

        )
    }

    /**
     * defaultStore and firstStore both use keyFirst as their tag.
     */
    @JvmStatic
    val defaultStore: Logger.DebugLogger
        get() = Logger.tag(keyFirst)

    val firstStore: Logger.DebugLogger
        get() = Logger.tag(keyFirst)

    val secondStore: Logger.DebugLogger
        get() = Logger.tag(keySecond)

    val thirdStore: Logger.DebugLogger
        get() = Logger.tag(keyFourth)

    val fourthStore: Logger.DebugLogger
        get() = Logger.tag(keyThird)
}
