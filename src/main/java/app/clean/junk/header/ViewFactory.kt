/*
 * Holds one root view. createView builds it while the base constructor runs, which is before any
 * subclass field initializers execute.
 */
package app.clean.junk.header

import android.content.Context
import android.view.View

abstract class ViewFactory<T>(val context: Context) {

    var rootView: View = createView(context)
        private set

    abstract fun createView(context: Context): View

    fun setRootView(view: View) {
        rootView = view
    }

}
