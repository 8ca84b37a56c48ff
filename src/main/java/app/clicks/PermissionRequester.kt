/*
 * Runs a first-run flow in a FragmentActivity. showWelcome shows a welcome dialog, then a confirm
 * dialog if that is not accepted, and calls back with true once either returns RESULT_OK.
 * requestPermissions may skip prompting based on EventDispatcher and a PrefStore flag. Otherwise
 * it requests one special permission on its own first, then the rest through an o0o00_2 instance.
 * Results arrive asynchronously through ValueConsumer callbacks, and the private overload writes a
 * boolean to PrefStore and logs through EventLog.
 */
package app.clicks

import android.app.Activity
import android.os.Bundle
import app.lib.common.base.util.log.AppLog as Logger
import app.base.lib.core.prefs.PrefStore
import app.functional.ValueConsumer
import app.proxy.EventLog
import app.proxy.cache.EventDispatcher
import app.ui.welcome.WelcomeConfirmDialog
import app.ui.welcome.WelcomeDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import o0o00.oO00o.o00Oo.o0o00_2

object PermissionRequester {

    @JvmField var requestCount: Int = 0

    init {
        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 197)
    }

    /**
     * Both dialog results are observed on the main thread, so callback runs there. Errors go to
     * RxJava's missing-error handler, so callback only ever receives true.
     */
    fun showWelcome(activity: androidx.fragment.app.FragmentActivity, callback: ValueConsumer<Boolean>) {
        val dialog = WelcomeDialog()
        dialog.arguments = Bundle()
        val welcomeResult = dialog.showNowAndReturnResult(activity.supportFragmentManager, oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 219))
            .observeOn(AndroidSchedulers.mainThread())
        welcomeResult.subscribe({ resultCode ->
            if (resultCode == Activity.RESULT_OK) {
                callback.accept(true)
            } else {
                // Any other result asks the user to confirm
                val confirmDialog = WelcomeConfirmDialog()
                confirmDialog.arguments = Bundle()
                val confirmResult = confirmDialog.showNowAndReturnResult(activity.supportFragmentManager, oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 95))
                    .observeOn(AndroidSchedulers.mainThread())
                confirmResult.subscribe({ confirmCode ->
                    if (confirmCode == Activity.RESULT_OK) {
                        callback.accept(true)
                    } else {
                        // Declining the confirm dialog starts over with a new welcome dialog, so
                        // the loop ends only on RESULT_OK. The call runs inside a later
                        // subscription callback.
                        showWelcome(activity, callback)
                    }
                }, Functions.ON_ERROR_MISSING)
            }
        }, Functions.ON_ERROR_MISSING)
    }

    fun getDebugLogger(): Logger.TaggedLogger {
        return Logger.tag(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 172))
    }

    /**
     * welcomePermissionCallback gets true when the special permission was in the list and false
     * otherwise. Neither early return below calls it.
     */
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
        // Prompting is skipped only when EventDispatcher is ready and the stored flag is set. A
        // missing flag reads as false.
        if (EventDispatcher.isReadyToStart() && PrefStore.getBoolean(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 193), false)) {
            EventLog.logError(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 212))
            callback.accept(true)
            return
        }
        val rxPermissions = o0o00_2(activity)
        // One special permission is split off and requested first; the others follow afterwards
        var hasSpecialPermission = false
        // The filter also sets hasSpecialPermission as a side effect and drops every copy of the
        // special permission. For example, [A, special, B] gives otherPermissions [A, B] and
        // hasSpecialPermission true.
        val otherPermissions = permissions.filter {
            val keep = it != oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 104)
            if (!keep) {
                hasSpecialPermission = true
            }
            keep
        }.toTypedArray()
        EventLog.logError(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 115))
        // The empty subscribe handlers keep an error from reaching RxJava's missing-error handler,
        // because doOnError has already continued the flow.
        if (hasSpecialPermission) {
            // Completion and failure both go on with the remaining permissions
            rxPermissions.o0Ooo000(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 53))
                .doOnComplete {
                    welcomePermissionCallback.accept(true)
                    requestPermissions(rxPermissions, otherPermissions, callback)
                }
                .doOnError {
                    welcomePermissionCallback.accept(true)
                    requestPermissions(rxPermissions, otherPermissions, callback)
                }
                .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer(), Functions.EMPTY_ACTION)
        } else {
            welcomePermissionCallback.accept(false)
            requestPermissions(rxPermissions, otherPermissions, callback)
        }
    }

    /**
     * An empty array here, such as when the special permission was the only entry, reports true
     * without prompting. Otherwise each granted value is passed on, and an error reports false.
     */
    private fun requestPermissions(rxPermissions: o0o00_2, permissions: Array<String>, callback: ValueConsumer<Boolean>) {
        if (permissions.isEmpty()) {
            EventLog.logError(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 2))
            PrefStore.putBoolean(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 108), true)
            callback.accept(true)
            return
        }
        val result = rxPermissions.o0Ooo000(*permissions)
        result.subscribe(
            { granted ->
                EventLog.logError(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 249))
                // This branch writes true whatever granted is. Only the error branch below writes
                // false.
                PrefStore.putBoolean(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 127), true)
                callback.accept(granted)
            },
            {
                EventLog.logError(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 3))
                PrefStore.putBoolean(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 35), false)
                callback.accept(false)
            }
        )
    }
}
