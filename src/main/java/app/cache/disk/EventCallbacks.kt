package app.cache.disk

/** Callbacks of the news feed's loading events. */
interface EventCallbacks {

    interface Listener {
        fun onStart()

        fun onResult(result: Any?)

        fun onFailure(error: Any?)

        fun onShow()

        fun onClick()

        fun onDismiss(message: String)

        fun onMessage(message: String)

        fun onComplete()
    }
}
