package app.popup.core.scenes.ui.vm.content

/** The popup's content page: the scene's clean-up steps. */
typealias ContentFragment = app.scenes.task.view.SceneTaskFragment
