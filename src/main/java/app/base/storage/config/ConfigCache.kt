package app.base.storage.config

import app.framework.baseAppComponent
import app.framework.gson
import app.state.AppState
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import okio.ByteString.Companion.encodeUtf8

/** Config replies kept by key (in the app's kept-config store, [AppState]). */
object ConfigCache {

    private val dao = ConfigDao()

    fun dao(): ConfigDao = dao

    class ConfigDao {
        /** The reply kept under [key]; empty when there is none. */
        fun query(key: String): Maybe<ConfigResponse> =
            AppState.getInstance().fetchConfig(key).map {
                ConfigResponse(it.data.encodeUtf8().md5().hex(), it.lastUpdateTime, it.data)
            }

        /** Keeps [value] (as JSON) under [key], stamped with the time now. */
        fun save(key: String, value: Any): Single<ConfigResponse> = Single.fromCallable {
            val json = value as? String ?: baseAppComponent.gson.toJson(value)
            val time = System.currentTimeMillis()
            AppState.getInstance().saveConfig(key, json, time)
            ConfigResponse(json.encodeUtf8().md5().hex(), time, json)
        }
    }
}
