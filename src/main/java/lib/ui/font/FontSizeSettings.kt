package lib.ui.font

/**
 * The reading font-size setting: [getLevel] is the chosen level (0 normal, 1 large, 2 larger),
 * read by the article page to scale its text. Nothing in the app sets a level yet, so it stays 0.
 */
class FontSizeSettings private constructor() {

    fun getLevel(): Int = 0

    companion object {
        private val current = FontSizeSettings()

        @JvmStatic
        fun getCurrent(): FontSizeSettings = current
    }
}
