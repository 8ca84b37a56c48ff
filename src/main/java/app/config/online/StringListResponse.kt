/*
 * Captures the generic type List<String?>? at runtime for Gson.
 */
package app.config.online

import com.google.gson.reflect.TypeToken

class StringListResponse : TypeToken<List<String?>?>()
