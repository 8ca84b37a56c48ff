/*
 * Base type for an action that subclasses perform on a clicked View.
 */
package app.cache.disk

import android.view.View

abstract class ViewAction {
    abstract fun onViewClick(view: View)
}
