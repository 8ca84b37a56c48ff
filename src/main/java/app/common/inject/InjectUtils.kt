package app.common.inject

import android.content.Context

/** Checks of the news page injectors: the context they are built from and the module they need. */
object InjectUtils {
    fun fromContext(context: Context?): Context =
        checkNotNull(context) { "no context" }.applicationContext

    fun <T> checkModule(module: T?, type: Class<T>): T =
        module ?: throw IllegalStateException(type.canonicalName + " must be set")
}
