/*
 * Declares a click callback on a View whose Boolean result is returned to the caller.
 */
package app.ui.listener2

import android.view.View

interface ClickListener {
    fun onClick(view: View): Boolean
}
