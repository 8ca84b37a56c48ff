package app.base.core.ui.common

import android.content.res.Resources

/** dp to whole pixels on this screen. */
val Float.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
