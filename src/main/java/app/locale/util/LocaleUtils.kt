package app.locale.util

import java.util.Locale

/** The locale the app runs in. */
object LocaleUtils {
    fun currentLocaleInfo(): Locale = Locale.getDefault()
}
