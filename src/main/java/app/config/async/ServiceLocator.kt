/*
 * A process-wide ServiceLocator holds a mutable config, tag and two callbacks. LocatorFactory
 * creates it on the first read of Holder.service. Kotlin's default lazy mode is synchronized, so
 * only one instance is built, but the vars themselves have no locking.
 */
package app.config.async

import app.config.async.callback.BoolCallback
import app.config.async.callback.BoolListener

class ServiceLocator {

    var config: ServiceConfig? = null
    var tag: String = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 17)

    var receiver: BoolCallback? = null
    var fallback: BoolListener? = null

    companion object Holder {
        val lazyService = lazy(LocatorFactory)

        init {
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 95)
        }

        val service: ServiceLocator get() = lazyService.value

    }

    object LocatorFactory : () -> ServiceLocator {
        override fun invoke() = ServiceLocator()
    }

}
