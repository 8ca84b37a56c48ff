package app.manager.appsize

import app.dispatch.ValueObserver

object NoOpBooleanObserver : ValueObserver<Boolean> {
    override fun onChanged(next: Boolean) {
        // No operation
    }
}
