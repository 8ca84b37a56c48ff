/*
 * Persists a MineMenuList as Gson JSON in the shared default MMKV instance; save writes it under a
 * key, load parses it back, and both log the JSON.
 */
package app.store.json

import app.cleanup.classify.key.MineMenuList
import app.log.Logger
import app.storage3.KvStore
import app.store.api.Store
import app.strings.cipher.core.impl.StringCipher
import com.google.gson.Gson
import text.decoder.StringDecoder

class JsonStore : Store {
    override fun save(state: MineMenuList): Boolean {
        val json = try {
            Gson().toJson(state)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        Logger.log(StringCipher.decode(byteArrayOf(), 55), StringDecoder.decode(byteArrayOf(), 198) + json)
        // A failed serialization leaves json null, so false is returned and nothing is written.
        if (json.isNullOrEmpty()) return false
        val kv = KvStore.factory.value
        kv.mmkv.encode(StringCipher.decode(byteArrayOf(), 13), json)
        return true
    }

    override fun load(): MineMenuList? {
        val kv = KvStore.factory.value
        // The empty default means a missing key takes the else branch and yields null.
        val json: String = kv.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), 19), "")
        Logger.log(StringDecoder.decode(byteArrayOf(), 207), StringCipher.decode(byteArrayOf(), 5) + json)
        return if (json.length > 0) {
            var menuList: MineMenuList? = null
            try {
                menuList = Gson().fromJson(json, MineMenuList::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Stays null when Gson throws, so malformed JSON gives null, not an exception.
            menuList
        } else {
            null
        }
    }
}
