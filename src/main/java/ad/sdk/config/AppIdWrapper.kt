/*
 * Exposes a config's app id, turning a null id into an empty string.
 */
package ad.sdk.config

class AppIdWrapper(@JvmField val config: SdkConfig) {
    fun getAppIdOrEmpty(): String = config.appid.orEmpty()
}
