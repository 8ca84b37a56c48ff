/*
 * Casts each accepted value to Boolean, ignores it, and runs the given action.
 */
package app.splash.ui

import app.functional.ValueConsumer

/**
 * 收到值后执行给定任务
 */
internal class RunOnAcceptConsumer<T>(private val action: Runnable) : ValueConsumer<Any> {
    override fun accept(value: Any) {
        val boolValue = value as Boolean
        action.run()
    }
}
