package core.extensions.android.ui

import android.content.res.Resources

/** The value in dp, in pixels of this screen. */
fun dp(value: Int): Float = value * Resources.getSystem().displayMetrics.density

/** A lazily made value (synchronized, made once on first read). */
fun <T> lazyInit(initializer: () -> T): Lazy<T> = lazy(initializer)
