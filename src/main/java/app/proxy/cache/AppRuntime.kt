package app.proxy.cache

/**
 * Runtime switches of the proxy.
 */
object AppRuntime {
    /** Set when sharing is forbidden. */
    @JvmStatic
    var forbid: Boolean = false
}
