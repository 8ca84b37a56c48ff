package app.screen.lifecycle

/** Colour ids the theme helpers fall back on. */
object ColorIds {
    @JvmField
    val colorPrimary: Int = R.color.colorPrimary
}
