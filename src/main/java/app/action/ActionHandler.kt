package app.action

/** Holds the callback told when an action the user started outside the app has been done. */
interface ActionHandler {
    fun interface Callback {
        fun onAction()
    }
}
