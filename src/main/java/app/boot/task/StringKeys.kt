package app.boot.task

import app.common.lib.support.log.core.Logger
import app.strings.XorStrings
import app.crypto.bytes.impl.ByteStrings
import app.crypto.strings.impl.xor.StringCipher
import text.codec.StringDecoder.decode

object StringKeys {

    @JvmField
    val keyFirst = String(
        ByteArray(2).also { bytes: ByteArray ->
            bytes[0] = (-107).toByte()
            bytes[1] = (-7).toByte()
            XorStrings.xorDecode(bytes, 254)
        }, charset = Charsets.UTF_8
    )

    @JvmField
    val keySecond: String = ByteArray(2).let { bytes: ByteArray ->
        bytes[0] = 73.toByte()
        bytes[1] = 37.toByte()
        ByteStrings.decodeString(bytes, 60, bytes, Charsets.UTF_8)
    }

    @JvmField
    val keyThird: String = ByteArray(2).let { bytes: ByteArray ->
        bytes[0] = (-125).toByte()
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

    @JvmStatic
    fun toParams(version: Int): Map<String, String> {
        return mutableMapOf(

            decode(ByteArray(0), 244) to version.toString()

        )
    }

    @JvmStatic
    val defaultStore: Logger.TagLogger
        get() = Logger.tag(keyFirst)

    val firstStore: Logger.TagLogger
        get() = Logger.tag(keyFirst)

    val secondStore: Logger.TagLogger
        get() = Logger.tag(keySecond)

    val thirdStore: Logger.TagLogger
        get() = Logger.tag(keyFourth)

    val fourthStore: Logger.TagLogger
        get() = Logger.tag(keyThird)
}
