/*
 * Looks up display text for a name in a fixed table, and returns the name itself when the table
 * has no entry for it.
 */
package app.state

import app.support.codec.bytes.impl.ByteDecoder

import common.strings.StringDecoder

/**
 * If two decoded keys are equal, hashMapOf keeps the later pair.
 */
@JvmField
val translations: HashMap<String, String> = hashMapOf(
    ByteDecoder.decode(byteArrayOf(), 119) to ByteDecoder.decode(byteArrayOf(), 179),
    StringDecoder.decode(byteArrayOf(), 241) to ByteDecoder.decode(byteArrayOf(), 58),
    StringDecoder.decode(byteArrayOf(), 44) to ByteDecoder.decode(byteArrayOf(), 91),
    ByteDecoder.decode(byteArrayOf(), 59) to StringDecoder.decode(byteArrayOf(), 50),
)

fun translate(name: String): String {
    return translations[name] ?: name
}
