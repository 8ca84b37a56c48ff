package app.cache.disk

/** A news server reply: its payload. */
class BaseResponse<T> {
    var data: T? = null
}
