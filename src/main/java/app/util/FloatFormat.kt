package app.util

import java.util.Locale

/** The value written with [precise] decimal places. */
fun Float.formatFloat(precise: Int): String = String.format(Locale.US, "%.${precise}f", this)
