/*
 * Gson-mapped wrapper of a payload and version string; only the payload is exposed.
 */
package app.cache.disk

import com.google.gson.annotations.SerializedName

class CachedResource<T> {
    @SerializedName("res")
    private var result: T? = null

    @SerializedName("version")
    private var version: String = ""

    fun result(): T? {
        return result
    }

}
