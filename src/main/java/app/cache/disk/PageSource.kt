package app.cache.disk

/** The feed's silent event listener (the cached-data branch): it reports nothing. */
class PageSource : EventCallbacks.Listener {
    override fun onStart() {
    }

    override fun onResult(result: Any?) {
    }

    override fun onFailure(error: Any?) {
    }

    override fun onShow() {
    }

    override fun onClick() {
    }

    override fun onDismiss(message: String) {
    }

    override fun onMessage(message: String) {
    }

    override fun onComplete() {
    }
}
