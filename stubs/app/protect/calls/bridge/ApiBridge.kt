// Stand-in for the app's text-builder and hidden-call helpers (hidden strings): text builders return the plain concatenation of their inputs' texts; hidden-call helpers call nothing and return the plainest value of their type.
@file:Suppress("UNUSED_PARAMETER")

package app.protect.calls.bridge

object ApiBridge {
    @JvmStatic
    fun setColorSpan(color: Any?, text: Any?, start: Any?, end: Any?, flags: Any?) {
        setSpan(text, android.text.style.ForegroundColorSpan((color as? Number)?.toInt() ?: return), start, end, flags)
    }
    @JvmStatic
    fun getDisplayMetrics(bytes: ByteArray, key: Int, target: Any?): android.util.DisplayMetrics = android.util.DisplayMetrics()
    private fun setSpan(text: Any?, span: Any, start: Any?, end: Any?, flags: Any?) {
        val spannable = text as? android.text.Spannable ?: return
        spannable.setSpan(span, (start as? Number)?.toInt() ?: return, (end as? Number)?.toInt() ?: return, (flags as? Number)?.toInt() ?: 0)
    }
}
