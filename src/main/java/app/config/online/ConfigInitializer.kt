package app.config.online

import app.util.text.crypt.codec.ByteDecoder
import protect.text.StringDecoder

object ConfigInitializer {

    init {
        // The decoded values are not kept; decoding runs once when the object is first loaded.
        StringDecoder.decode(byteArrayOf(0x14.toByte(), 0x25.toByte()), 'z'.code)
        ByteDecoder.decode(byteArrayOf(), 27)
        ByteDecoder.decode(byteArrayOf(), 123)
    }
}
