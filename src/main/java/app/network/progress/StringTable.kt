/*
 * Loading the companion runs two decode calls whose results are discarded; instance is declared
 * null and never set.
 */
package app.network.progress

import app.util.text.codec.impl.StringDecoder
import shield.strings.StringCipher

class StringTable
{
    companion object {
        @JvmField
        val instance: StringTable? = null

        init {
            StringDecoder.decode(byteArrayOf(), 156)
            StringCipher.decrypt(byteArrayOf(), 59)
        }
    }
}
