package app.screen.lifecycle

/** Theme attribute ids that the theme helpers resolve. */
object AttrIds {
    @JvmField
    val colorPrimary: Int = android.R.attr.colorPrimary
}
