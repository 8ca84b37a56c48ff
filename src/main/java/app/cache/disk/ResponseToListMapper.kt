/*
 * RxJava mapper that unwraps a WrappedResponse into its item list, using an empty list when data
 * or its result is null. It formats each item's publish time before returning the list.
 */
package app.cache.disk

import io.reactivex.rxjava3.functions.Function

object ResponseToListMapper : Function<Any, Any> {

    override fun apply(response: Any): Any {
        val resource = (response as WrappedResponse<List<NewsItem>>).data
        var items: List<NewsItem>? = null
        if (resource != null) {
            items = resource.result()
        }
        if (items == null) {
            items = emptyList()
        }
        items.onEach { it.formatPublishTime() }
        return items
    }
}
