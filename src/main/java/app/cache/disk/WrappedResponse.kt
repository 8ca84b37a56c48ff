package app.cache.disk

/** A news server reply whose payload comes as a versioned resource. */
class WrappedResponse<T> {
    var data: CachedResource<T>? = null
}
