package common.json.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Reads JSON with Gson. */
object JsonHelper {

    private val gson = Gson()

    /** The JSON array [json] as a list of [clazz]; null when it can't be read. */
    fun <T> parseList(json: String, clazz: Class<T>): List<T>? {
        return try {
            gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, clazz).type)
        } catch (e: Exception) {
            null
        }
    }
}
