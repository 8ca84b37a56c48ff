package app.cache.disk

import com.google.gson.annotations.SerializedName as SerialNameAnnotation

class CachedResource<T> {
    @SerialNameAnnotation("res")
    private var result: T? = null

    @SerialNameAnnotation("version")
    private var version: String = ""

    fun result(): T? {
        return result
    }

}
