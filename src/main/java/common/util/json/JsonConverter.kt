package common.util.json

import com.google.gson.Gson

/**
 * JSON to objects and back, with Gson.
 */
object JsonConverter {
    private val gson = Gson()

    /** The object [json] holds, or null when it is empty or not valid. */
    fun <T> convert(json: String?, type: Class<T>): T? {
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            null
        }
    }

    fun toJson(value: Any?): String = gson.toJson(value)
}
