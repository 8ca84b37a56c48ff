package app.module.registry

/** Orders popup scenes by their place ([app.catalog.store.entries.TextRecord.position]), lowest first. */
class SceneOrderComparator : Comparator<ScenePresenter> {
    override fun compare(a: ScenePresenter, b: ScenePresenter): Int =
        a.cachedScope.position.compareTo(b.cachedScope.position)
}
