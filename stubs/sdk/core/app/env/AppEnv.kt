// Stand-in for the app-environment SDK (not served): the channel the build was made for.
package sdk.core.app.env

class AppEnv(private val channel: String) {
    fun channel(): String = channel

    companion object {
        @JvmStatic
        var current = AppEnv("")
    }
}
