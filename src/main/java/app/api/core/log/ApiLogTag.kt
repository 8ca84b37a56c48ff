package app.api.core.log

/**
 * Log tag of the api module's ad pages; its lines are written through the `info` extension.
 */
object ApiLogTag {
    const val TAG = "ApiAd"
}
