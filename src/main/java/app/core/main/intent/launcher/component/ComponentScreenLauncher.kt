/*
 * Overrides most launches to try one or two explicit activity components before handing off to
 * DefaultScreenLauncher. Each override logs its own event, then tries its first component. If
 * startActivity throws, it prints the stack trace and tries the second component where there is
 * one, and only after that fails does it call the parent method. The parent logs another event and
 * builds its own intent, so a full failure records two events and ends with the parent's dialog.
 * openExtraActionScreen is not overridden and goes straight to the parent.
 */
package app.core.main.intent.launcher.component

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.core.main.intent.launcher.DefaultScreenLauncher
import app.util.text.codec.string.impl.StringDecoder
import common.stats.event.ActionLog
import shared.codec.TextDecoder

/**
 * Tries explicit components first and falls back to the parent's intents when they cannot be started.
 */
class ComponentScreenLauncher : DefaultScreenLauncher() {

    /**
     * Tries two components in order and returns true at the first that starts; if both throw, the
     * parent's component is a third attempt, and its true or false is returned.
     */
    override fun openComponentScreen(context: Context): Boolean {
        ActionLog.record(context, StringDecoder.decode(byteArrayOf(), 6))
        return try {
            Intent().apply {
                component = ComponentName(
                    TextDecoder.decode(byteArrayOf(), 250),
                    TextDecoder.decode(byteArrayOf(), 74)
                )
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // Starting inside apply means a thrown exception leaves the apply block and jumps
                // to the catch, so the true below is reached only after a successful start.
                context.startActivity(this)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // The second candidate is tried only after the first threw, and its own failure is
            // caught separately so the parent can still run.
            try {
                Intent().apply {
                    component = ComponentName(
                        StringDecoder.decode(byteArrayOf(), 129),
                        StringDecoder.decode(byteArrayOf(), 240)
                    )
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    context.startActivity(this)
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                // The parent logs a second event and shows the dialog if its own launch fails; its
                // Boolean becomes this method's result.
                super.openComponentScreen(context)
            }
        }
    }

    /**
     * Only one component is tried here; on failure the parent's action is used, chosen by SDK
     * version, so on API 29 the first action branch applies.
     */
    override fun openSdkActionScreen(context: Context): Boolean {
        ActionLog.record(context, TextDecoder.decode(byteArrayOf(), 125))
        return try {
            Intent().apply {
                component = ComponentName(
                    TextDecoder.decode(byteArrayOf(), 75),
                    StringDecoder.decode(byteArrayOf(), 75)
                )
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            super.openSdkActionScreen(context)
        }
    }

    override fun openActionScreen(context: Context): Boolean {
        ActionLog.record(context, StringDecoder.decode(byteArrayOf(), 253))
        return try {
            Intent().apply {
                component = ComponentName(
                    StringDecoder.decode(byteArrayOf(), 193),
                    StringDecoder.decode(byteArrayOf(), 130)
                )
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // The second component keeps NEW_TASK, like the first and the parent's action intent.
            try {
                Intent().apply {
                    component = ComponentName(
                        StringDecoder.decode(byteArrayOf(), 181),
                        StringDecoder.decode(byteArrayOf(), 23)
                    )
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(this)
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                // The third attempt is the parent's plain action intent, and its result is
                // returned as is.
                super.openActionScreen(context)
            }
        }
    }

    override fun openImagesScreen(context: Context): Boolean {
        ActionLog.record(context, StringDecoder.decode(byteArrayOf(), 134))
        return try {
            // Both candidates carry the same SINGLE_TOP and NEW_DOCUMENT flags as the parent's
            // images intent, but without the images URI as data.
            Intent().apply {
                component = ComponentName(
                    TextDecoder.decode(byteArrayOf(), 206),
                    StringDecoder.decode(byteArrayOf(), 248)
                )
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                context.startActivity(this)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                Intent().apply {
                    component = ComponentName(
                        TextDecoder.decode(byteArrayOf(), 97),
                        StringDecoder.decode(byteArrayOf(), 146)
                    )
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                    context.startActivity(this)
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                super.openImagesScreen(context)
            }
        }
    }

    /**
     * The parent never launches anything, so here the two components are the only real attempts;
     * after both fail, the parent only adds its log entry and the dialog.
     */
    override fun openFallbackScreen(context: Context): Boolean {
        ActionLog.record(context, StringDecoder.decode(byteArrayOf(), 188))
        return try {
            Intent().apply {
                component = ComponentName(
                    TextDecoder.decode(byteArrayOf(), 131),
                    StringDecoder.decode(byteArrayOf(), 173)
                )
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                context.startActivity(this)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                Intent().apply {
                    component = ComponentName(
                        StringDecoder.decode(byteArrayOf(), 147),
                        TextDecoder.decode(byteArrayOf(), 77)
                    )
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    context.startActivity(this)
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                // The parent's result is not used; this path always reports failure.
                super.openFallbackScreen(context)
                false
            }
        }
    }

    /**
     * This is a single explicit attempt; on failure the parent retries with an action intent that
     * has the same SINGLE_TOP flag.
     */
    override fun openSingleTopScreen(context: Context): Boolean {
        ActionLog.record(context, StringDecoder.decode(byteArrayOf(), 80))
        return try {
            Intent().apply {
                component = ComponentName(
                    TextDecoder.decode(byteArrayOf(), 222),
                    TextDecoder.decode(byteArrayOf(), 145)
                )
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                context.startActivity(this)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // The parent's Boolean is returned unchanged, so a failed retry still yields false
            // after the dialog.
            super.openSingleTopScreen(context)
        }
    }
}
