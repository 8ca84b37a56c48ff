package app.common.ext

import android.content.Context
import android.content.ContextWrapper
import app.ui.base.BaseActivity

/** The app screen this context belongs to (unwrapping context wrappers), or null. */
fun Context.findActivity(): BaseActivity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is BaseActivity) return context
        context = context.baseContext
    }
    return null
}
