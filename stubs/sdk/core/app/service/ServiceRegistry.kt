// Stand-in for the app-environment SDK (not served): services registered by name.
package sdk.core.app.service

import java.util.concurrent.ConcurrentHashMap

class ServiceRegistry {
    private val services = ConcurrentHashMap<String, Any>()

    fun register(name: String, service: Any) {
        services[name] = service
    }

    fun get(name: String): Any? = services[name]

    companion object {
        @JvmStatic
        val instance = ServiceRegistry()
    }
}
