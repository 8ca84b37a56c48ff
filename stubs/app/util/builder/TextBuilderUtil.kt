// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): text builders return the plain concatenation of their inputs' texts.
@file:Suppress("UNUSED_PARAMETER")

package app.util.builder

object TextBuilderUtil {
    @JvmStatic
    fun joinWith(first: Any?, a1: Any?, a2: Any?): String = joinValues(first, a1, a2)
    private fun joinValues(first: Any?, vararg more: Any?): String {
        val out = first as? StringBuilder ?: StringBuilder(first?.toString() ?: "")
        for (value in more) out.append(value)
        return out.toString()
    }
}
