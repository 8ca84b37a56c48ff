package app.popup.core.scenes.ui.vm.page

/** The popup's last page: the scene's result. */
typealias PageFragment = app.scenes.result.ScenesResultFragment
