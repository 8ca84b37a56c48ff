/*
 * Unwraps a WrappedResponse's CachedResource into its NewsItem list and formats each item's
 * publish time. A null resource or null result yields an empty list, and input of another type
 * fails the cast.
 */
package app.cache.disk

import io.reactivex.rxjava3.functions.Function

object ListUnwrapper : Function<Any, Any> {
    override fun apply(any: Any): Any {
        val wrapped = any as WrappedResponse<*>
        val resource = wrapped.data as CachedResource<*>?
        val result = resource?.result() as List<NewsItem>?
        result?.forEach { it.formatPublishTime() }
        return result ?: emptyList<NewsItem>()
    }
}
