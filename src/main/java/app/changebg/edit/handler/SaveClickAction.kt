/*
 * Save click handler that logs the running package name, then branches on it. When the name equals
 * the helper's string, it logs an event and shows a ShareDialogFragment. For any other package it
 * only shows a toast.
 */
package app.changebg.edit.handler

import android.view.View
import app.background.dialog.ShareDialogFragment
import app.background.edit.BackgroundEditActivity
import app.cache.LogProvider
import app.proxy.cache.AppProxy
import app.proxy.cache.EventDispatcher
import app.anim.fly.Toaster
import app.framework.AppComponentHolder

class SaveClickAction(private val activity: BackgroundEditActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The package name is appended so the log records the exact value that the check below
        // compares.
        LogProvider.logger.logError(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 117) + AppComponentHolder.baseAppComponent.context().packageName)
        if (AppComponentHolder.baseAppComponent.context().packageName == oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 244)) {
            EventDispatcher.logError(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 58))
            val dialog = ShareDialogFragment()
            val fragmentManager = activity.supportFragmentManager
            dialog.showDialog(fragmentManager, o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 192))
        } else {
            Toaster.showToast(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 233))
        }
    }
}
