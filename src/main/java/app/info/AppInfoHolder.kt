/*
 * Holds one process-wide AppInfoProvider; compareAndSet from null lets only the first
 * trySetInstance call succeed and return true.
 */
package app.info

import java.util.concurrent.atomic.AtomicReference

/**
 * 全局应用信息单例持有者
 */
object AppInfoHolder {
    @JvmField
    val holder = AtomicReference<AppInfoProvider?>()

    @JvmStatic
    fun trySetInstance(provider: AppInfoProvider): Boolean {
        return holder.compareAndSet(null, provider)
    }
}
