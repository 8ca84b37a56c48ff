/*
 * On click, logs an error through EventDispatcher and then dismisses the cleanup album dialog.
 */
package app.album.guide

import android.view.View
import app.proxy.cache.EventDispatcher

class DialogActionClickListener(
    private val dialog: CleanupAlbumFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        EventDispatcher.logError(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 194))
        dialog.dismiss()
    }
}
