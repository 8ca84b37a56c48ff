package app.feature.base.core.startup

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The start-up coroutine the initializer launches (`launchSafely`). Its tasks stand nowhere in the
 * tree, so it runs none.
 */
class LaunchBlock(
    private val initializer: SceneInitializerBase,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
