/*
 * Declares a callback that receives a View and its selected state and returns a Boolean to the
 * caller.
 */
package app.ui.listener2

import android.view.View

interface ViewStateListener {
    fun onSelect(view: View, selected: Boolean): Boolean
}
