// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package app.protect.reflect.invoke

object HiddenApi {
    @JvmStatic
    fun displayMetricsOf(bytes: ByteArray, key: Int, target: Any?): android.util.DisplayMetrics = android.util.DisplayMetrics()
}
