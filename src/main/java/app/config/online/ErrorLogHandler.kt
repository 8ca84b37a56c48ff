/*
 * Reports each throwable it receives through a new OnlineConfig record tagged with a fixed decoded
 * label.
 */
package app.config.online

import app.util.text.codec.impl.StringDecoder

internal object ErrorLogHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        OnlineConfig.createRecord().report(throwable, StringDecoder.decode(byteArrayOf(), 65))
    }
}
