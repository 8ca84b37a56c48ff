/*
 * On first access of the object, runs two decode calls whose results are discarded.
 */
package app.config.online

import app.common.util.text.codec.StringDecoder

object ConfigKeys {
    init {
        StringDecoder.decode(byteArrayOf(), 216)
        StringDecoder.decode(byteArrayOf(), 60)
    }
}
