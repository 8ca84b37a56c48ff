package app.proxy.cache.core.data.model.store

import android.content.Context
import android.content.SharedPreferences
import app.framework.AppComponentHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The proxy's settings file; a write is done when its flow is collected. */
class PreferenceStore private constructor(private val prefs: SharedPreferences) {

    fun putLong(key: String, value: Long): Flow<Unit> = flow {
        prefs.edit().putLong(key, value).commit()
        emit(Unit)
    }

    companion object {
        private val shared by lazy {
            PreferenceStore(
                AppComponentHolder.baseAppComponent.context()
                    .getSharedPreferences("proxy_preference_store", Context.MODE_PRIVATE)
            )
        }

        @JvmStatic
        fun getInstance(): PreferenceStore = shared
    }
}
