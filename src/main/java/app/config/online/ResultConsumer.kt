package app.config.online

import app.proxy.cache.EventDispatcher
import base.text.StringCipher
import o0O000O.o00Oo.o00Oo.o0Ooo000.oOoOoOo
import o0O000O.o00Oo.o00Oo.oO0Ooo.o0o0O0oo

object ResultConsumer : o0o0O0oo<oOoOoOo> {
    override fun accept(value: oOoOoOo?) {
        EventDispatcher.logError(StringCipher.decode(byteArrayOf(), 239))
    }
}
