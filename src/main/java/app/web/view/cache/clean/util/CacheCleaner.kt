package app.web.view.cache.clean.util

import android.view.ViewGroup
import android.webkit.WebView

/** Clears the caches of the web views a container holds. */
object CacheCleaner {
    fun clear(container: ViewGroup) {
        for (index in 0 until container.childCount) {
            (container.getChildAt(index) as? WebView)?.clearCache(true)
        }
    }
}
