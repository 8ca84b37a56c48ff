/*
 * Each getter asks AppComponentHolder for the application on every access, so nothing is cached
 * here.
 */
package app.util.context

import android.app.Application
import android.content.Context
import android.content.res.Resources
import app.framework.AppComponentHolder

val application: Application get() = AppComponentHolder.baseAppComponent.application()

val resources2: Resources get() = application.resources

val context: Context get() = application.applicationContext
