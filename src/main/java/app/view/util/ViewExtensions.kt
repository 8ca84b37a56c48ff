/*
 * Typed findViewById wrapper that prints any exception and returns null instead.
 */
package app.view.util

import android.view.View
import androidx.annotation.IdRes

fun <T: View> View.findView(@IdRes id: Int): T? {
    return try {
        findViewById(id)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
