package app.routing.core.nav.settings

import androidx.lifecycle.Observer
import app.progress.ProgressViewModel

/** The app's text scale setting; its events are the scale values that [app.ui.textscale.TextScaler] follows. */
class ScaleSettings private constructor() {

    fun scaleEvents(): ScaleEvents = ScaleEvents

    object ScaleEvents {
        fun unregister(listener: Observer<Float>) {
            ProgressViewModel.viewModel.progress.removeObserver(listener)
        }
    }

    companion object {
        private val instance = ScaleSettings()

        @JvmStatic
        fun get(): ScaleSettings = instance
    }
}
