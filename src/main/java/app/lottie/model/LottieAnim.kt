/*
 * Names an animation asset, its image folder and an optional zip path.
 */
package app.lottie.model

data class LottieAnim(
    val name: String,
    val imageDir: String,
    val zipPath: String = ""
)
