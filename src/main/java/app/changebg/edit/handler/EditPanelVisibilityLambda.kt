/*
 * On a view click, logs a message, shows the edit and preview layouts, hides the tool layout and
 * unlocks the sticker view.
 */
package app.changebg.edit.handler

import android.view.View
import app.background.edit.BackgroundEditActivity
import app.proxy.cache.EventDispatcher

internal class EditPanelVisibilityLambda(
    private val activity: BackgroundEditActivity,
) : (View) -> Unit {

    override fun invoke(v: View) {
        EventDispatcher.logError(
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 71)
        )
        val binding = activity.binding
        binding.layoutEdit.visibility = View.VISIBLE
        activity.binding.layoutPreview.visibility = View.VISIBLE
        activity.binding
            .layoutTool.visibility = View.INVISIBLE
        val sv = activity.stickerView
        sv.locked = false
        // Requests a redraw after unlocking so the sticker view reflects its new state.
        sv.invalidate()
    }
}
