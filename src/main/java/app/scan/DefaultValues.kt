package app.scan

import app.proxy.cache.AppProxy

object DefaultValues {
    // Falls back to 1301 while the runtime switch is off.
    fun orDefault(defaultValue: Int): Int {
        return if (AppProxy.isRuntimeEnabled()) defaultValue else 1301
    }
}
