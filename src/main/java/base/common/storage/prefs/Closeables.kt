package base.common.storage.prefs

import android.content.Context
import app.framework.AppComponentHolder

/** Small key-value store of timestamps, kept in the app's SharedPreferences. */
object Closeables {

    private const val PREFS_NAME = "base_common_prefs"

    private val prefs
        get() = AppComponentHolder.baseAppComponent.context()
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun setLastSync(key: String, timestamp: Long) {
        prefs.edit().putLong(key, timestamp).apply()
    }
}
