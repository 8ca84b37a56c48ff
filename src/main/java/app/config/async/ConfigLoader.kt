package app.config.async

import android.content.Context

/** A settings file of the app, named by [name] or, when given, [fileName]. */
open class ConfigLoader(context: Context, name: String, fileName: String)
