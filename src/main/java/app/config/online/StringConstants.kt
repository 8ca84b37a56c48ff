/*
 * Runs four decodes when the object first initializes and keeps none of the results.
 */
package app.config.online

import app.util.text.codec.impl.StringDecoder
import runtime.strings.StringCodec

object StringConstants {
    init {
        StringCodec.decode(byteArrayOf(-7), 152)
        StringDecoder.decode(byteArrayOf(), 181)
        StringDecoder.decode(byteArrayOf(), 64)
        StringCodec.decode(byteArrayOf(-93), 199)
    }
}
