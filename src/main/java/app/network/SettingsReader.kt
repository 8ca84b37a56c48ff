package app.network

import android.content.Context
import android.content.pm.PackageManager

/**
 * Reads the app's settings from the <meta-data> of its manifest.
 */
object SettingsReader {
    fun getString(context: Context, key: String, defaultValue: String): String {
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get(key)?.toString() ?: defaultValue
        } catch (e: Exception) {
            defaultValue
        }
    }
}
