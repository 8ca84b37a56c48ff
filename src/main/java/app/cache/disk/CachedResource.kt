package app.cache.disk

import app.kots.json.annotation.SerialNameAnnotation

class CachedResource<T> {
    @SerialNameAnnotation("res")
    private var result: T? = null

    @SerialNameAnnotation("version")
    private var version: String = ""

    fun result(): T? {
        return result
    }

}
