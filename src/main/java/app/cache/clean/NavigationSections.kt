package app.cache.clean

import app.catalog.store.entries.AppInfo
import app.module.registry.ScenePresenter

/** A scene that offers a list of APK files (the pre-page shows at most four of them). */
abstract class NavigationSections : ScenePresenter() {

    abstract fun items(): List<AppInfo>?
}
