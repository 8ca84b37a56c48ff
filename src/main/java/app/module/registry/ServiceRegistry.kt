package app.module.registry

import java.util.concurrent.ConcurrentHashMap

/** The popup scenes by their id: the popup flow picks its scene here and the popup page looks it up. */
class ServiceRegistry private constructor() {

    val handlers: MutableMap<Int, ScenePresenter> = ConcurrentHashMap()

    fun getHandler(id: Int): ScenePresenter? = handlers[id]

    companion object {
        private val instance = ServiceRegistry()

        @JvmStatic
        fun getInstance(): ServiceRegistry = instance
    }
}
