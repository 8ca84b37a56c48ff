package app.data.store

import android.content.Context
import android.content.SharedPreferences
import app.framework.AppComponentHolder
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** A small key-value store of the app (SharedPreferences), plus a store shared with the app's other processes. */
class DownloadIdStore private constructor(private val prefs: SharedPreferences) {

    fun putLong(key: String, value: Long): Completable = Completable.fromAction {
        prefs.edit().putLong(key, value).commit()
    }

    fun longFlow(key: String, defaultValue: Long): Flow<Long> = flow { emit(prefs.getLong(key, defaultValue)) }

    /** Read and written on [dispatcher]. */
    class CrossAppStore internal constructor(private val prefs: SharedPreferences) {
        val dispatcher: CoroutineDispatcher = Dispatchers.IO

        fun save(key: String, value: String?) {
            prefs.edit().putString(key, value).commit()
        }

        fun read(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)
    }

    companion object {
        private fun prefs(name: String): SharedPreferences =
            AppComponentHolder.baseAppComponent.context().getSharedPreferences(name, Context.MODE_PRIVATE)

        private val shared by lazy { DownloadIdStore(prefs("download_id_store")) }
        private val sharedCrossAppStore by lazy { CrossAppStore(prefs("cross_app_store")) }

        @JvmStatic
        fun getInstance(): DownloadIdStore = shared

        @JvmStatic
        fun instance(): DownloadIdStore = shared

        @JvmStatic
        fun getCrossAppStore(): CrossAppStore = sharedCrossAppStore
    }
}
