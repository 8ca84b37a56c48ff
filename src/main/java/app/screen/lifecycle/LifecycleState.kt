/*
 * Holds one lazily created, app-wide foreground flag that starts false; nothing in this class sets
 * it.
 */
package app.screen.lifecycle

import androidx.lifecycle.MutableLiveData

class LifecycleState private constructor() {
    val foreground = MutableLiveData(false)

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { LifecycleState() }

        fun getInstance(): LifecycleState {
            return instance
        }
    }
}
