/*
 * Gives Gson the full List<PageInfo> type, which erasure would otherwise lose.
 */
package app.ad.sdk.click

import com.google.gson.reflect.TypeToken
import app.transition.model.PageInfo

class ReadCacheTypeToken : TypeToken<List<PageInfo>>()
