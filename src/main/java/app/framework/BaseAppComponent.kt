package app.framework

import android.app.Application
import android.content.Context

/** App-wide objects handed out to the code that is not given a Context. */
class BaseAppComponent(private val app: Application) {

    val context: Context get() = app

    fun context(): Context = app

    fun appContext(): Context = app.applicationContext ?: app

    fun application(): Application = app

    val application: Application get() = app
}

/** Shortcut for [AppComponentHolder.baseAppComponent]. */
val baseAppComponent: BaseAppComponent get() = AppComponentHolder.baseAppComponent
