// Stand-in for the bundled video player engine's assertions (see ../media/engine/PlaybackEngine.kt).
package lottery.common

object Checks {
    fun checkState(expression: Boolean) {
        check(expression)
    }
}
