package app.settings.decimal

/**
 * 功能: Float noop
 */
internal object FloatNoopAction : (Float) -> Unit {
    override fun invoke(value: Float) {
        // do nothing
    }
}
