package app.core.main.intent.launcher

import android.content.Context

/**
 * Opens screens through intents. Each call returns whether an activity was started.
 */
interface ScreenLauncher {
    fun openComponentScreen(context: Context): Boolean
    fun openSdkActionScreen(context: Context): Boolean
    fun openActionScreen(context: Context): Boolean
    fun openImagesScreen(context: Context): Boolean
    fun openExtraActionScreen(context: Context): Boolean
    fun openFallbackScreen(context: Context): Boolean
    fun openSingleTopScreen(context: Context): Boolean
}
