package app.config.remote.store

/**
 * Settings of the app's background behaviour: whether its activities are finished when it goes to the
 * background, and whether to wait a moment after finishing them. Both are off unless set.
 */
object AppSettings {
    @JvmStatic
    var finishOnBackground: Boolean = false

    @JvmStatic
    var waitAfterFinish: Boolean = false

    @JvmStatic
    fun isFinishOnBackgroundEnabled(): Boolean = finishOnBackground

    @JvmStatic
    fun shouldWaitAfterFinish(): Boolean = waitAfterFinish
}
