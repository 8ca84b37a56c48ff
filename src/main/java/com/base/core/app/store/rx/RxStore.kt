package com.base.core.app.store.rx

import android.content.Context
import android.content.SharedPreferences
import app.framework.AppComponentHolder
import io.reactivex.Single

/** Key-value store on the device (its own preferences file) whose writes are Rx sources. */
class RxStore private constructor() {

    private val prefs: SharedPreferences by lazy {
        AppComponentHolder.baseAppComponent.context().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    fun putString(key: String, value: String): Single<Boolean> = Single.fromCallable { prefs.edit().putString(key, value).commit() }

    fun getString(key: String): String? = prefs.getString(key, null)

    companion object {
        private const val FILE_NAME = "rx_store"

        private val sInstance by lazy { RxStore() }

        @JvmStatic
        fun instance(): RxStore = sInstance
    }
}
