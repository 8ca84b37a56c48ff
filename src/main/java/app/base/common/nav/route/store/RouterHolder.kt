package app.base.common.nav.route.store

/** Objects handed from the code that starts a screen to the screen (a fragment, flags, titles), by key. */
class RouterHolder(initial: Map<String, Any?>?) {

    private val values = HashMap<String, Any?>(initial ?: emptyMap())

    fun put(key: String, value: Any?) {
        values[key] = value
    }

    fun get(key: String): Any? = values[key]

    companion object {
        @JvmStatic
        var instance: RouterHolder? = null
    }
}
