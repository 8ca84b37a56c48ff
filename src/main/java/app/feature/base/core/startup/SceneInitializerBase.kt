package app.feature.base.core.startup

import androidx.lifecycle.ViewModel
import app.feature.base.core.host.SceneHost

/** Base of the scene initializer: a view model that knows its [SceneHost]. */
abstract class SceneInitializerBase(host: SceneHost) : ViewModel() {
    abstract fun getHost(): SceneHost
}
