package app.proxy.cache

import android.content.Context
import java.util.concurrent.Callable
import java.util.function.Supplier

/**
 * What the app knows of its build and device: debug or not, its context and the device key.
 */
object EnvironmentCheck {
    @JvmStatic
    var debuggable: Boolean = false

    @JvmStatic
    var contextProvider: Callable<Context>? = null

    /** The device key: the id the proxy holds. */
    @JvmField
    val deviceKeyStore = Supplier<String> { AppProxy.getDeviceId() }

    fun isDebugBuild(): Boolean = debuggable

    fun current(): Boolean = debuggable
}
