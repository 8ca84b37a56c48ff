package app.popup.core.scenes.ui.monitor

import app.module.registry.ScenePresenter
import app.module.registry.ServiceRegistry
import kotlinx.coroutines.Job

/** The popup page's view of the scene registry ([ServiceRegistry]), with the clean-up job the page starts. */
class SceneManager private constructor() {

    @Volatile
    var cleanJob: Job? = null

    fun findScene(id: Int): ScenePresenter? = ServiceRegistry.getInstance().getHandler(id)

    companion object {
        private val instance = SceneManager()

        @JvmStatic
        fun getInstance(): SceneManager = instance
    }
}

/** The clean-up the popup page starts after a long stay; no task of it stands in the tree, so it runs none. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SceneCleanTask(manager: SceneManager): suspend () -> Unit = {}
