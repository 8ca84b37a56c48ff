/*
 * Decodes two constants when the object first initializes and keeps neither result.
 */
package app.config.online

import app.util.text.codec.impl.StringDecoder

object ConstantsHolder {
    init {
        StringDecoder.decode(byteArrayOf(), 110)
        StringDecoder.decode(byteArrayOf(), 147)
    }
}
