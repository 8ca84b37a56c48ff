package app.scenes.resources

/** Colour ids the scene widgets use. */
object Colors {
    val white = android.R.color.white
}
