package app.envelopetest.ui.dialog

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** Where a tool that can't run sends the user instead: the system settings. */
object SettingsFallbackHelper {
    fun openSettings(context: Context) {
        context.startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
