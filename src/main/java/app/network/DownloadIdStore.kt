package app.network

import android.content.Context
import app.framework.AppComponentHolder
import io.reactivex.rxjava3.core.Single

/** Keeps JSON records by key on the device: [postJson] writes one, [byId] reads it back ("" when none). */
class DownloadIdStore private constructor() {

    private val prefs by lazy {
        AppComponentHolder.baseAppComponent.context().getSharedPreferences("json_record_store", Context.MODE_PRIVATE)
    }

    fun postJson(key: String, json: String): Single<String> = Single.fromCallable {
        prefs.edit().putString(key, json).commit()
        json
    }

    fun byId(key: String): Single<String> = Single.fromCallable { prefs.getString(key, "") ?: "" }

    fun load(key: String): Single<String> = byId(key)

    companion object {
        private val shared by lazy { DownloadIdStore() }

        @JvmStatic
        fun getClient(): DownloadIdStore = shared

        @JvmStatic
        fun current(): DownloadIdStore = shared

        @JvmStatic
        fun getInstance(): DownloadIdStore = shared
    }
}
