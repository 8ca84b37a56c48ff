/*
 * Adapter factory for the fragment's lazy property. It returns a new DocumentAdapter with
 * SceneTaskAdapter registered for NamedAction entries.
 */
package app.scenes.task.view

import app.catalog.store.entries.NamedAction
import app.recycler.adapter.DocumentAdapter
import app.scenes.adapter.SceneTaskAdapter

internal object TaskViewModelInit: () -> DocumentAdapter {
    override fun invoke(): DocumentAdapter {
        return DocumentAdapter().also {
            it.register(NamedAction::class, SceneTaskAdapter())
        }
    }
}
