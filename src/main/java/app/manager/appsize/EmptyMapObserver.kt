/*
 * Singleton observer that casts each changed value to a nullable map and does nothing more.
 */
package app.manager.appsize

import app.dispatch.ValueObserver

object EmptyMapObserver : ValueObserver {
    override fun onChanged(o: Any?) {
        val map = o as Map<*, *>?
    }
}
