package app.config.online

import app.state.AppState

/**
 * What is known of the last online config response: when it came (the time the last good response was kept)
 * and its status (none is kept).
 */
object ResponsePersistence {

    /** When the last good response was kept; 0 when none is. */
    fun respAt(): Long =
        AppState.getInstance().fetchConfig(OnlineConfig.cacheKey).map { it.lastUpdateTime }.blockingGet(0L)

    /** The key the update time is kept under (see [OnlinePersistence]). */
    internal val updateTimeKey: String
        get() = OnlinePersistence.updateTimeKey

    /** The status of the last response; null, as no status is kept. */
    fun respStatus(): String? = null
}
