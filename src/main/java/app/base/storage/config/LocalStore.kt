package app.base.storage.config

import android.content.Context
import app.framework.baseAppComponent

/** Text values the app keeps on the device, by key. */
object LocalStore {
    private const val PREFS_NAME = "local_store"

    fun put(key: String, value: String) {
        baseAppComponent.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putString(key, value).apply()
    }
}
