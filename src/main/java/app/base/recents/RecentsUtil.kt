/*
 * Extension functions that set the exclude-from-recents flag on every task of the app, either at
 * once or on a coroutine, and decide from a cached flag, the online config and the channel whether
 * to clear that flag. excludeFromRecentsIfNeeded makes the decision and then calls
 * setExcludeFromRecents, which does the work.
 */
@file:JvmName("RecentsUtil")

package app.base.recents

import android.app.Activity
import android.app.ActivityManager
import app.proxy.cache.AppProxy
import app.config.online.OnlineConfig
import app.text.decode.core.impl.StringDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Applies the same exclude value to every task in ActivityManager.appTasks. It does nothing when
 * the service lookup gives no ActivityManager or the task list is null.
 */
fun Activity.setExcludeFromRecents(
    exclude: Boolean,
    launchAsync: Boolean = true,
) {
    if (launchAsync) {
        // The default path runs the lookup and the updates on GlobalScope, so the caller returns
        // before the tasks change and the job is not tied to this activity's lifecycle.
        GlobalScope.launch {
            // The safe cast yields null rather than throwing if the returned service is not an
            // ActivityManager.
            val activityManager = getSystemService(StringDecoder.decode(byteArrayOf(), 255)) as? ActivityManager
            if (activityManager != null) {
                activityManager.appTasks?.forEach { task ->
                    task.setExcludeFromRecents(exclude)
                }
            }
        }
    } else {
        val activityManager = getSystemService(StringDecoder.decode(byteArrayOf(), 221)) as? ActivityManager
        if (activityManager != null) {
            activityManager.appTasks?.forEach { task ->
                task.setExcludeFromRecents(exclude)
            }
        }
    }
}

fun Activity.excludeFromRecentsIfNeeded() {
    // Starting as true means nothing is changed unless a later branch clears it, including
    // whenever the cached flag is not set.
    var blankAppConfig = true
    if (AppProxy.isCachedFlagSet()) {
        val configData = OnlineConfig.getConfig()
        if (configData != null && configData.hasAnyConfig()) {
            // With usable config, a missing appConfig counts as not blank, so it leads to clearing
            // the exclusion.
            blankAppConfig = configData.appConfig?.isYxBlank() ?: false
        } else if (AppProxy.channel.equals(StringDecoder.decode(byteArrayOf(), 229), ignoreCase = true)) {
            // Only consulted when no usable online config exists; a case-insensitive channel match
            // also leads to clearing the exclusion.
            blankAppConfig = false
        }
    }

    // Only ever passes false, so this call can clear the exclusion but never turn it on.
    if (!blankAppConfig) {
        setExcludeFromRecents(false)
    }
}
