/*
 * On the dialog button click, clears a flag through AppRegistry, posts an event from the fragment
 * via ObserverHub, then finishes the hosting activity without a transition animation.
 */
package app.ads.dialog

import android.app.Activity
import app.event.bus.core.internal.hub.ObserverHub
import app.boot.task.AppRegistry
import app.util.text.codec.impl.StringDecoder

class CloseDialogListener( val fragment: EmptyScreenFragment) : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface?, index: Int) {
        AppRegistry. markUpdated(false)
        ObserverHub. post(fragment, StringDecoder.decode( byteArrayOf(), 209))
        val it = fragment.activity
        (it as? Activity)?.apply {
            finish()
            overridePendingTransition(0, 0)
        }
    }
}
