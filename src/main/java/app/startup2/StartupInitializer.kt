/*
 * Abstract androidx.startup initializer with no dependencies. On create it observes
 * LifecycleState's foreground value forever and calls init() each time CallHelper.callBoolean
 * accepts a new value.
 */
package app.startup2

import android.content.Context
import androidx.startup.Initializer
import app.runtime.calls.CallHelper
import app.screen.lifecycle.LifecycleState

/**
 * 监听 LifecycleState 的状态变化，满足条件时执行 init()
 */
internal abstract class StartupInitializer : Initializer<Boolean> {

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return ArrayList<Class<out Initializer<*>?>?>()
    }

    override fun create(context: Context): Boolean {
        // The observer is never removed, so init() can run many times.
        LifecycleState.getInstance().foreground.observeForever { isForeground ->
            if (CallHelper.callBoolean(byteArrayOf(), 25, isForeground)) {
                init()
            }
        }
        return true
    }

    abstract fun init()
}
