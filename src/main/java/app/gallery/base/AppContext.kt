package app.gallery.base

import android.content.Context
import app.storage.util.AppHolder

/** The application context of the gallery's jobs. */
object AppContext {
    fun getContext(): Context = AppHolder.getContext()
}
