/*
 * Supplies the home screen's function-id lists, either from fixed id arrays or from JSON lists
 * kept in the MMKV key-value store, and maps ids to drawable icons. Each suspend method switches
 * to Dispatchers.IO so store reads, writes and Gson work run off the caller's thread. The save
 * methods serialize lists with Gson and write them under decoded keys; the read methods decode and
 * parse that JSON and fall back to an empty list when nothing is stored or parsing fails.
 * isNotInFixedList sets each item's flag, and the pinnedIds field, shared across calls, picks
 * ToolItem versus UpdateInfo in getAllHomeItems.
 */
package app.home.data

import app.cleanup.tools.model.ToolItem
import com.google.gson.reflect.TypeToken
import app.core.text.codec.cipher.StringDecoderSecond
import app.storage3.KvStore
import app.home.R
import app.home.domain.HomeData
import app.scenes.model.ExpiringEntry
import app.scenes.model.ParcelRecord
import app.scenes.model.UpdateInfo
import app.cleanup.manager.core.util.AppLog
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.codec.StringDecoder

class HomeDataImpl : HomeData {

    // Ids that are shown as tool items; filled on first use
    val pinnedIds: MutableList<Int> = ArrayList()

    override suspend fun getDefaultHomeItems(): List<ExpiringEntry> = withContext(Dispatchers.IO) {
        // Of these eleven ids only 6, 21 and 25 are in the fixed list, so those three get
        // isCustomTool false and the other eight get true.
        val defaultItems = arrayListOf(26, 6, 23, 8, 24, 21, 25, 19, 4, 20, 16)
        defaultItems.map { funcId ->
            ExpiringEntry(
                id = funcId,
                isCustomTool = isNotInFixedList(funcId)
            )
        }
    }

    override suspend fun getAllHomeItems(): List<UpdateInfo> = withContext(Dispatchers.IO) {
        val allItems = arrayListOf(18, 1, 17, 12, 22, 2)
        allItems.map { funcId ->
            if (pinnedIds.isEmpty()) {
                pinnedIds.add(511)
                pinnedIds.add(111)
                pinnedIds.add(311)
                pinnedIds.add(211)
                pinnedIds.add(811)
                pinnedIds.add(711)
                pinnedIds.add(611)
                pinnedIds.add(411)
            }

            // None of the six ids in allItems is among the eight added above, so each one becomes
            // an UpdateInfo; all six are also in the fixed list, so iac is false for every item.
            if (pinnedIds.contains(funcId)) {
                ToolItem(
                    funcId,
                    enabled = isNotInFixedList(funcId)
                )
            } else {
                UpdateInfo(
                    type = funcId,
                    iac = isNotInFixedList(funcId)
                )
            }
        }
    }

    /**
     * Always returns null.
     */
    override suspend fun getHomeItems(): List<UpdateInfo>? = null

    override suspend fun saveHomeItems(items: List<UpdateInfo>): Boolean = withContext(Dispatchers.IO) {
        // A Gson failure is logged and turned into an empty string, which is still written; the
        // method returns true either way.
        val json = try {
            Gson().toJson(items)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: ""

        KvStore.factory.value.mmkv.encode(
                StringDecoderSecond.decode(byteArrayOf(), 131),
                json
            )

        true
    }

    override suspend fun buildHomeItems(): List<ExpiringEntry> = withContext(Dispatchers.IO) {
        val kv = KvStore.factory.value
        val jsonStr: String = kv.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), 193), "")
        AppLog.log(StringDecoderSecond.decode(byteArrayOf(), 67), StringDecoder.decode(byteArrayOf(), 196) + jsonStr)

        val itemList = if (jsonStr.isNotEmpty()) {
            // Gson needs the full generic type through a TypeToken subclass, since a plain List
            // class would lose ExpiringEntry to erasure.
            val type = HomeItemListType().type
            try {
                Gson().fromJson<List<ExpiringEntry>>(jsonStr, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null

        // The fallback maps an empty id list, so a missing, unparsable or empty stored value
        // yields an empty list.
        if (itemList.isNullOrEmpty()) {
            arrayListOf<Int>().map { funcId ->
                ExpiringEntry(
                    id = funcId,
                    isCustomTool = isNotInFixedList(funcId)
                )
            }
        } else itemList
    }

    override suspend fun getCachedHomeItems(): List<ParcelRecord> = withContext(Dispatchers.IO) {
        val kv = KvStore.factory.value
        val jsonStr: String = kv.mmkv.decodeString(StringDecoderSecond.decode(byteArrayOf(), 0), "")
        AppLog.log(StringDecoder.decode(byteArrayOf(), 63), StringDecoder.decode(byteArrayOf(), 223) + jsonStr)

        val itemList = if (jsonStr.isNotEmpty()) {
            val type = CachedHomeItemListType().type
            try {
                Gson().fromJson<List<ParcelRecord>>(jsonStr, type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null

        // Missing or unparsable JSON yields a new empty ArrayList, so callers never get null.
        if (itemList.isNullOrEmpty()) ArrayList() else itemList
    }

    override suspend fun saveItemsWithLog(items: List<UpdateInfo>): Boolean = withContext(Dispatchers.IO) {
        val logTag = StringDecoder.decode(byteArrayOf(), 140)
        val logMsg = StringDecoder.decode(byteArrayOf(), 216) + items.size
        AppLog.LOG.log("$logTag $logMsg")

        // Serialization failure stores an empty string, and the result is still true.
        val json = try {
            Gson().toJson(items)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: ""

        AppLog.log(StringDecoderSecond.decode(byteArrayOf(), 100), StringDecoderSecond.decode(byteArrayOf(), 108) + json)

        KvStore.factory.value.mmkv.encode(
                StringDecoderSecond.decode(byteArrayOf(), 199),
                json
            )

        true
    }

    override fun getIconResId(funcId: Int): Int {
        // Id 811 shares the drawable of id 18; any id not listed, including 8, gets the drawable
        // used for 8.
        return when (funcId) {
            1 -> R.drawable.ic_func_phone_speed
            2 -> R.drawable.ic_func_cool_down
            4 -> R.drawable.ic_func_network_speed
            6 -> R.drawable.ic_func_camera_check
            8 -> R.drawable.ic_func_esidual_clean
            12 -> R.drawable.ic_func_network_test
            16 -> R.drawable.ic_func_caton_opt
            17 -> R.drawable.ic_func_tools
            18, 811 -> R.drawable.ic_func_album
            19 -> R.drawable.ic_func_envelope_test
            20 -> R.drawable.ic_func_app_manager
            21 -> R.drawable.ic_func_wechat
            22 -> R.drawable.ic_func_power_save
            23 -> R.drawable.ic_func_moblie_antivirus
            24 -> R.drawable.ic_func_shortvideo
            25 -> R.drawable.ic_func_qq
            26 -> R.drawable.ic_func_signal_opt
            else -> R.drawable.ic_func_esidual_clean
        }
    }

    private fun isNotInFixedList(id: Int): Boolean {
        // Example: 26 is absent, so the result is true; 6 is present, so it is false.
        return !arrayListOf(211, 711, 111, 311, 411, 511, 611, 811, 1, 2, 21, 22, 6, 25, 12, 17, 18)
            .contains(id)
    }

    private class HomeItemListType : TypeToken<List<ExpiringEntry>>()

    private class CachedHomeItemListType : TypeToken<List<ParcelRecord>>()
}
