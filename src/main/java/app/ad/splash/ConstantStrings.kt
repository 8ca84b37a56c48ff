package app.ad.splash

/** Preference keys of the splash ad settings. */
object ConstantStrings {
    /** Set by the developer console's switch. */
    const val thirdText = "third_text"
}
