/*
 * Writes the list as Gson JSON via the navigation service under ApiHolder.decodedString, then
 * emits its size and completes.
 */
package app.cache.disk

class SaveListObservable<T>(val items: List<T>) :
    SubscribeAction<Int> {

    override fun subscribe(emitter: ValueEmitter<Int>) {
        try {
            val navigation: NavigationService = ApiHolder.componentLazy.value

            val key: String = ApiHolder.decodedString
            val value = GsonProvider.gson.toJson(items)
            navigation.putString(key, value)

            if (!emitter.isDisposed) {
                emitter.onNext(items.size)
                emitter.onComplete()
            }
        } catch (e: Exception) {
            // If disposed the error is dropped; if tryOnError refuses it, Closeables.onError gets
            // it.
            if (!emitter.isDisposed && !emitter.tryOnError(e)) {
                Closeables.onError(e)
            }
        }
    }
}
