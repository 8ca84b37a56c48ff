package app.ui.common.widget.binding

import android.content.SharedPreferences

/** A key-value store over SharedPreferences. */
class LscLayoutBatChaKlContainerBinding(private val prefs: SharedPreferences) {
    fun getString(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue
}
