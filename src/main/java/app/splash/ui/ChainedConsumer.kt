/*
 * Casts each accepted value to Boolean, runs the action, decrements the shared counter, then runs
 * onDone, so onDone sees the already reduced count.
 */
package app.splash.ui

import app.functional.ValueConsumer
import java.util.concurrent.atomic.AtomicInteger

/**
 * 链式消费者
 */
internal class ChainedConsumer<T>(
    private val action: Runnable,
    private val counter: AtomicInteger,
    private val onDone: Runnable
) : ValueConsumer<Any> {
    override fun accept(value: Any) {
        val result = value as Boolean
        action.run()
        counter.decrementAndGet()

        onDone.run()
    }
}
