// Stand-in for the app-environment SDK (not served): debug log lines go to android.util.Log.
package sdk.core.app.env

object DebugLog {
    @JvmStatic
    fun log(message: String) {
        android.util.Log.d("DebugLog", message)
    }
}
