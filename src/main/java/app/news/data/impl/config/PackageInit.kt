/*
 * Object whose initializer makes one decoder call when the object is first accessed.
 */
package app.news.data.impl.config

import guard.strings.StringDecoder

object PackageInit {
    init {
        StringDecoder.decode(byteArrayOf(), 216)
    }
}
