package app.guard.env

import app.proxy.cache.EnvironmentCheck

/**
 * Flags of the running build.
 */
object RuntimeFlags {
    fun isDebugEnabled(): Boolean = EnvironmentCheck.debuggable
}
