package app.sdk.ad.cache

/**
 * Why an ad failed to load or show: the SDK's code and message, and the ad network's own.
 */
class AdLoadError(
    val code: String,
    val message: String,
    val platformCode: String,
    val platformMessage: String
) {
    fun describe(): String = "code=$code, msg=$message, platformCode=$platformCode, platformMsg=$platformMessage"

    override fun toString(): String = describe()
}
