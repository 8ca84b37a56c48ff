package app.sdk.config

/** The current time as the config side knows it; no server time is synced, so the device's clock. */
object SyncTimeCache {
    fun now(): Long = System.currentTimeMillis()
}
