/*
 * Launches screens by building one intent per method, starting it with the given context, and
 * reporting whether startActivity returned without throwing. Every method first records an event
 * through ActionLog. On any exception it prints the stack trace, shows the AdDialogFragment dialog
 * and returns false. openFallbackScreen skips the launch and goes straight to that dialog. The
 * class is open so subclasses can try other intents first and call these methods as the last
 * resort.
 */
package app.core.main.intent.launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import app.core.main.envelopetest.ui.scenes.widget.dialog.AdDialogFragment
import app.util.text.codec.string.impl.StringDecoder
import common.stats.event.ActionLog
import shared.codec.TextDecoder

open class DefaultScreenLauncher : ScreenLauncher {
    override fun openComponentScreen(context: Context): Boolean {
        // Logging happens before the try, so the event is recorded even when the launch later
        // fails.
        ActionLog.record(context, StringDecoder.decode(byteArrayOf(), 110))
        return try {
            val intent = Intent().apply {
                // An explicit component names a single activity; if it cannot be resolved,
                // startActivity throws and the catch below turns that into false.
                component = ComponentName(StringDecoder.decode(byteArrayOf(), 244), StringDecoder.decode(byteArrayOf(), 11))
                // NEW_TASK lets the launch work when the context is not an activity, such as an
                // application or service context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            AdDialogFragment.showAdDialog(context)
            false
        }
    }

    override fun openSdkActionScreen(context: Context): Boolean {
        ActionLog.record(context, StringDecoder.decode(byteArrayOf(), 236))
        return try {
            val intent = Intent().apply {
                // SDK_INT above P means API 29 or later: a device on API 29 gets the first action,
                // and one on API 28 gets the second.
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
                    action = TextDecoder.decode(byteArrayOf(), 56)
                } else {
                    action = TextDecoder.decode(byteArrayOf(), 80)
                }
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            AdDialogFragment.showAdDialog(context)
            false
        }
    }

    override fun openActionScreen(context: Context): Boolean {
        ActionLog.record(context, TextDecoder.decode(byteArrayOf(), 124))
        return try {
            context.startActivity(Intent(TextDecoder.decode(byteArrayOf(), 187)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
            true
        } catch (e: Exception) {
            e.printStackTrace()
            AdDialogFragment.showAdDialog(context)
            false
        }
    }

    override fun openImagesScreen(context: Context): Boolean {
        ActionLog.record(context, TextDecoder.decode(byteArrayOf(), 230))
        return try {
            // The action is paired with the external images collection URI, which becomes the
            // intent's data for the receiving activity.
            val intent = Intent(
                StringDecoder.decode(byteArrayOf(), 158),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // SINGLE_TOP reuses a matching activity already on top, and NEW_DOCUMENT opens the
                // target as its own document task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            }
            context.startActivity(intent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            AdDialogFragment.showAdDialog(context)
            false
        }
    }

    override fun openExtraActionScreen(context: Context): Boolean {
        ActionLog.record(context, TextDecoder.decode(byteArrayOf(), 165))
        return try {
            val intent = Intent(StringDecoder.decode(byteArrayOf(), 206)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            AdDialogFragment.showAdDialog(context)
            false
        }
    }

    override fun openFallbackScreen(context: Context): Boolean {
        ActionLog.record(context, StringDecoder.decode(byteArrayOf(), 247))
        // Nothing is launched here: the method only logs and shows the dialog, so its result is
        // always false.
        AdDialogFragment.showAdDialog(context)
        return false
    }

    override fun openSingleTopScreen(context: Context): Boolean {
        ActionLog.record(context, StringDecoder.decode(byteArrayOf(), 215))
        return try {
            val intent = Intent(StringDecoder.decode(byteArrayOf(), 185)).apply {
                // With SINGLE_TOP, a target already at the top of the task receives the intent in
                // onNewIntent instead of a new instance being created.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            AdDialogFragment.showAdDialog(context)
            false
        }
    }
}
