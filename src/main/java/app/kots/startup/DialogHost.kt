package app.kots.startup

/** A screen that a page can stop from being dismissed (while its ad is shown). */
interface DialogHost {
    fun setDismissEnabled(enabled: Boolean)
}
