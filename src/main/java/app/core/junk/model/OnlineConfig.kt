package app.core.junk.model

/** What the home header holds of its last scan. */
class OnlineConfig(var result: ScanResult? = null)
