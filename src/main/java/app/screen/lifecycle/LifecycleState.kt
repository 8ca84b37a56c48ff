package app.screen.lifecycle

import app.dispatch.MutableValue

class LifecycleState private constructor() {
    val foreground = MutableValue(false)

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { LifecycleState() }

        fun getInstance(): LifecycleState {
            return instance
        }
    }
}
