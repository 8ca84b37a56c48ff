package app.core.util.config.store

import app.functional.ValueMapper

/**
 * Holds the conditions registered at start; each maps a value to whether it holds.
 */
class ConfigStore private constructor() {

    private val conditions = mutableListOf<ValueMapper<Any?, Boolean>>()

    fun register(condition: ValueMapper<Any?, Boolean>) {
        synchronized(conditions) {
            conditions.add(condition)
        }
    }

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { ConfigStore() }

        @JvmStatic
        fun getInstance(): ConfigStore = instance
    }
}
