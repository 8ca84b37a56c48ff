// Stand-in for the common SDK (not served): a tagged logger writing to android.util.Log.
package sdk.common.android.lib.util.log

class Logs private constructor(private val tag: String) {
    fun log(message: String) {
        android.util.Log.i(tag, message)
    }

    companion object {
        @JvmStatic
        fun create(tag: String) = Logs(tag)
    }
}
