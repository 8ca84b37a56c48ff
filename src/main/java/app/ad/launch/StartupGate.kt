/*
 * Holds a single lazily created instance that carries a started flag. The companion's init block
 * runs a decode call once, when the companion is first loaded, and discards the result.
 */
package app.ad.launch

import java.util.concurrent.atomic.AtomicBoolean
import app.util.codec.StringDecoder

class StartupGate private constructor() {
    public val started: AtomicBoolean = AtomicBoolean(false)

    companion object {
        private val instance: StartupGate by lazy { StartupGate() }
        
        init {
            StringDecoder.decode(byteArrayOf(), 34)
        }
    }
}
