/*
 * Holds a DiskCache built with the stored context and a LazyStringCache, each made through the
 * same delegate wrapper around its constructor block.
 */
package app.cache.disk

import android.content.Context

class PagerComponents(private val context: Context) : BaseComponents() {
    val contextHelper: DiskCache by o0O000O.o00Oo.o00Oo.o0oO0oOo.o00Oo.o0ooO00o {
        DiskCache(context)
    }

    val defaultHelper: LazyStringCache by o0O000O.o00Oo.o00Oo.o0oO0oOo.o00Oo.o0ooO00o {
        LazyStringCache()
    }
}
