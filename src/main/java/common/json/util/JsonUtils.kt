package common.json.util

import com.google.gson.Gson

/** Reads JSON with Gson. */
object JsonUtils {
    private val gson = Gson()

    /** The object [json] holds (null for empty text). */
    fun <T> fromJson(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)
}
