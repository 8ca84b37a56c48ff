package app.lib.scenes.ui.scenes.model.tools.newtools.viewmodel

import app.ui.base2.BaseViewModel

/** The magnifier page's model: the page's finish and loading events. */
class CameraViewModel : BaseViewModel()
