/*
 * Logs the Boolean result handed back by the second-key request at info level, printing null as
 * text.
 */
package app.ad.launch

import permission.LogTag
import app.functional.ValueConsumer
import app.util.text.codec.bytes.StringDecoder
import core.strings.TextDecoder

object BoolLogger : ValueConsumer<Boolean?> {
    override fun accept(res: Boolean?) {
        LogTag.info(
            StringDecoder.decode(byteArrayOf(), 62),
            "${TextDecoder.decode(byteArrayOf(), 196)}$res"
        )
    }
}
