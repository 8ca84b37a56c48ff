package app.cache.disk

/** The news pages' loading events, where the page shows them through its own list state. */
object EmptyActionCallback : Contract.ActionCallback {
    override fun onSuccess(resId: Any?) {}
    override fun onError(resId: Any?) {}
    override fun onLoadStart() {}
    override fun onLoadMore() {}
    override fun onShowToast(message: String) {}
    override fun onRefresh() {}
    override fun onFinish() {}
    override fun onShowMessage(text: String) {}
}
