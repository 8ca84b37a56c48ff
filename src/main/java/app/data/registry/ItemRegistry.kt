/*
 * Shares one registry: a catalog summary parsed once on first use and queried by type, plus a map
 * of tab items keyed by type.
 */
package app.data.registry

import app.data.catalog.Summary
import app.support.LogUtils
import app.text.coding.StringDecoder
import app.ui.tab.item.TabItem
import com.google.gson.Gson
import textcodec.bytes.ByteTextDecoder

class ItemRegistry {

    companion object {

        val instance: ItemRegistry by lazy { ItemRegistry() }

        init {
            StringDecoder.decode(byteArrayOf(), 90)
        }

    }

    // Parsed from the embedded JSON; null when parsing fails.
    val summary: Summary? by lazy {
        val json = ByteTextDecoder.decodeText(byteArrayOf(), 107)
        LogUtils.logError(ByteTextDecoder.decodeText(byteArrayOf(), 159), StringDecoder.decode(byteArrayOf(), 103) + json)
        // Lazy stores a null result as well, so a failed parse is never retried.
        try {
            Gson().fromJson(json, Summary::class.java)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    val itemMap: MutableMap<Int, TabItem> by lazy {
        mutableMapOf()
    }

    fun valueForType(type: Int): Int {
        // The first entry whose type matches wins; no summary, list or match gives 0, e.g.
        // querying type 3 among types 1 and 2.
        return summary?.items?.find { it.type == type }?.value ?: 0
    }

    fun register(item: TabItem) {
        val type = item.getType()
        // Registering another item with the same type replaces the earlier one.
        itemMap[type] = item
    }

}
