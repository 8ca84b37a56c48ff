/*
 * Click handler that logs an event, then shows a GalleryDialogFragment on the activity's fragment
 * manager. It subscribes NoopIntConsumer to the result that showNowAndReturnResult returns.
 */
package app.changebg.edit.handler

import android.view.View
import app.background.edit.BackgroundEditActivity
import app.proxy.cache.EventDispatcher
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment

/**
 * Implements Function1<View, Unit>, so an instance can be passed directly wherever a (View) ->
 * Unit click callback is expected.
 */
class ChangeBgPickerClick(private val activity: BackgroundEditActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        EventDispatcher.logError(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 219))
        val gallery = GalleryDialogFragment.newInstance(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 99))
        val fragmentManager = activity.supportFragmentManager
        val fragment = gallery
                .showNowAndReturnResult(
                        fragmentManager, o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 77))
        fragment
                .subscribe(NoopIntConsumer)
    }
}
