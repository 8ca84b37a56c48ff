package app.common.support.base.data.store

import android.content.Context
import app.storage.util.AppHolder
import io.reactivex.Single

/** The system download ids of the files the app has asked to download, by file name. */
object DownloadIdStore {
    private const val PREFS_NAME = "download_ids"

    private fun prefs() = AppHolder.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun buildName(prefix: String, digest: String): String = prefix + digest

    fun saveDownloadId(name: String, id: String) {
        prefs().edit().putString(name, id).apply()
    }

    fun idCache(): IdCache = IdCache

    object IdCache {
        /** The stored download id of [name], or "" when none is stored. */
        fun findId(name: String): Single<String> = Single.fromCallable { prefs().getString(name, null) ?: "" }
    }
}
