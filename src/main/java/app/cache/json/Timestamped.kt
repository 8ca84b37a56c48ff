/*
 * Carries a mutable timestamp, defaulting to construction time, that refresh() resets to now.
 */
package app.cache.json

/**
 * 带时间戳的实体类
 */
open class Timestamped(
    @JvmField var timestamp: Long = System.currentTimeMillis()
) {
    open fun refresh() {
        timestamp = System.currentTimeMillis()
    }
}
