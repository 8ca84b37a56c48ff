/*
 * Forwards each content-change notification to the callback, passing only its selfChange flag.
 */
package app.background.viewmodel

import android.database.ContentObserver
import android.os.Handler

class ChangeObserver(val callback: (Boolean) -> Unit, handler: Handler?):ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        callback(selfChange)
    }
}
