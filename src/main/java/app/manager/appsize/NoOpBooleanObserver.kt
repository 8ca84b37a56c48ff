/*
 * ValueObserver that ignores every value it is handed.
 */
package app.manager.appsize

import app.dispatch.ValueObserver

object NoOpBooleanObserver : ValueObserver {
    override fun onChanged(next: Any?) {
        // No operation
    }
}
