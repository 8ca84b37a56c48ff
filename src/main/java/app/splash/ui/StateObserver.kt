package app.splash.ui

import androidx.lifecycle.Observer
import app.ad.model.AdStateResult

/** Closes the splash page once the splash ad's state is a final one (status 6 or 7). */
internal class StateObserver(private val fragment: SplashAdFragment) : Observer<AdStateResult<*>> {
    override fun onChanged(state: AdStateResult<*>) {
        val ordinal = state.status.ordinal
        if (ordinal == 6 || ordinal == 7) {
            fragment.showDialog()
        }
    }
}
