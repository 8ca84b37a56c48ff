package app.scenes.task.view

import app.catalog.store.entries.NamedAction
import app.list.adapter.DocumentAdapter
import app.scenes.adapter.SceneTaskAdapter

internal object TaskViewModelInit: () -> DocumentAdapter {
    override fun invoke(): DocumentAdapter {
        return DocumentAdapter().also {
            it.registerType(NamedAction::class, SceneTaskAdapter())
        }
    }
}
