package app.clicks

import android.app.Activity
import android.os.Bundle
import app.base.lib.core.log.Logger
import app.base.lib.core.prefs.PrefStore
import app.functional.ValueConsumer
import app.proxy.EventLog
import app.proxy.cache.EventDispatcher
import app.ui.welcome.WelcomeConfirmDialog
import app.ui.welcome.WelcomeDialog
import o0o00.oO00o.o00Oo.o0o00_2

object PermissionRequester {

    @JvmField var requestCount: Int = 0

    init {
        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 197)
    }

    fun showWelcome(activity: androidx.fragment.app.FragmentActivity, callback: ValueConsumer<Boolean>) {
        val dialog = WelcomeDialog()
        dialog.arguments = Bundle()
        val welcomeResult = dialog.showNowAndReturnResult(activity.supportFragmentManager, oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 219))
            .oOO0Oo00(o0O000O.o00Oo.o00Oo.o00Oo.o0Ooo000.oOoOoOo.o00Oo())
        o0O000O.o00Oo.o00Oo.o0o00.o00Oo.oooOoO0o(welcomeResult, null, null, { resultCode ->
            if (resultCode == Activity.RESULT_OK) {
                callback.accept(true)
            } else {
                // Any other result asks the user to confirm
                val confirmDialog = WelcomeConfirmDialog()
                confirmDialog.arguments = Bundle()
                val confirmResult = confirmDialog.showNowAndReturnResult(activity.supportFragmentManager, oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 95))
                    .oOO0Oo00(o0O000O.o00Oo.o00Oo.o00Oo.o0Ooo000.oOoOoOo.o00Oo())
                o0O000O.o00Oo.o00Oo.o0o00.o00Oo.oooOoO0o(confirmResult, null, null, { confirmCode ->
                    if (confirmCode == Activity.RESULT_OK) {
                        callback.accept(true)
                    } else {
                        showWelcome(activity, callback)
                    }
                }, 3)
            }
        }, 3)
    }

    fun getDebugLogger(): Logger.TaggedLogger {
        return Logger.tag(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 172))
    }

    fun requestPermissions(
        activity: androidx.fragment.app.FragmentActivity,
        permissions: Array<String>,
        welcomePermissionCallback: ValueConsumer<Boolean>,
        callback: ValueConsumer<Boolean>
    ) {
        getDebugLogger().logMessage(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 46))
        if (permissions.isEmpty()) {
            callback.accept(true)
            return
        }
        if (EventDispatcher.isReadyToStart() && PrefStore.getBoolean(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 193), false)) {
            EventLog.logError(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 212))
            callback.accept(true)
            return
        }
        val rxPermissions = o0o00_2(activity)
        // One special permission is split off and requested first; the others follow afterwards
        var hasSpecialPermission = false
        val otherPermissions = permissions.filter {
            val keep = it != oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 104)
            if (!keep) {
                hasSpecialPermission = true
            }
            keep
        }.toTypedArray()
        EventLog.logError(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 115))
        if (hasSpecialPermission) {
            val emptyConsumer = o0O000O.o00Oo.o00Oo.o0o0O0oo.oOoOoOo.o00Oo.oO0Ooo
            val emptyAction = o0O000O.o00Oo.o00Oo.o0o0O0oo.oOoOoOo.o00Oo.o0Ooo000
            // Completion and failure both go on with the remaining permissions
            rxPermissions.o0Ooo000(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 53))
                .o0o0O0oo(
                    emptyConsumer,
                    emptyConsumer,
                    o0O000O.o00Oo.o00Oo.oO0Ooo.o00Oo {
                        welcomePermissionCallback.accept(true)
                        requestPermissions(rxPermissions, otherPermissions, callback)
                    },
                    emptyAction
                )
                .o0o0O0oo(
                    emptyConsumer,
                    o0O000O.o00Oo.o00Oo.oO0Ooo.o0o0O0oo<Throwable> {
                        welcomePermissionCallback.accept(true)
                        requestPermissions(rxPermissions, otherPermissions, callback)
                    },
                    emptyAction,
                    emptyAction
                )
                .ooooO0O0(emptyConsumer, o0O000O.o00Oo.o00Oo.o0o0O0oo.oOoOoOo.o00Oo.o0o0O0oo, emptyAction)
        } else {
            welcomePermissionCallback.accept(false)
            requestPermissions(rxPermissions, otherPermissions, callback)
        }
    }

    private fun requestPermissions(rxPermissions: o0o00_2, permissions: Array<String>, callback: ValueConsumer<Boolean>) {
        if (permissions.isEmpty()) {
            EventLog.logError(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 2))
            PrefStore.putBoolean(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 108), true)
            callback.accept(true)
            return
        }
        val result = rxPermissions.o0Ooo000(*permissions)
        o0O000O.o00Oo.o00Oo.o0o00.o00Oo.oooOoO0o(
            result,
            {
                EventLog.logError(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 3))
                PrefStore.putBoolean(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 35), false)
                callback.accept(false)
            },
            null,
            { granted ->
                EventLog.logError(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 249))
                PrefStore.putBoolean(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 127), true)
                callback.accept(granted)
            },
            2
        )
    }
}
