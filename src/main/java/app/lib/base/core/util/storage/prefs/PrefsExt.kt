package app.lib.base.core.util.storage.prefs

import app.base.lib.core.prefs.PrefStore

/** The flag stored under this key in the app's flag store ([PrefStore]), or [defaultValue]. */
fun String.readBoolean(defaultValue: Boolean): Boolean = PrefStore.getBoolean(this, defaultValue)
