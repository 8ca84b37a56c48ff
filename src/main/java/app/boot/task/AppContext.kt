package app.boot.task

/** The startup steps' shared context: builds the parameters of the events they dispatch. */
object AppContext {

    /** The event parameters for a step's result code. */
    @JvmStatic
    fun buildEventArgs(code: Int): Map<String, Any?> = StringKeys.toParams(code)

    /** The event parameters for a step's reason code. */
    @JvmStatic
    fun getString(code: Int): Map<String, Any?> = buildEventArgs(code)
}
