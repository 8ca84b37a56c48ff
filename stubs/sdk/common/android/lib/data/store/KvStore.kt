// Stand-in for the common SDK (not served): its key-value store, kept in the app's shared preferences.
package sdk.common.android.lib.data.store

import android.content.Context
import android.content.SharedPreferences
import sdk.device.info.provider.impl.AppContextProvider

object KvStore {
    private val preferences: SharedPreferences?
        get() = AppContextProvider.context?.getSharedPreferences("sdk_kv_store", Context.MODE_PRIVATE)

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = preferences?.getLong(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun putLong(key: String, value: Long): Boolean = preferences?.edit()?.putLong(key, value)?.commit() ?: false
}
