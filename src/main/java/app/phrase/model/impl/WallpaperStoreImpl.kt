/*
 * Persists a Checkpoint and a TimedCounters as JSON strings in the shared KvStore, each under its
 * own decoded key. Both loaders read with an empty-string default, so a missing key parses to null
 * with Gson and falls back to a freshly constructed default object. A parse failure does the same
 * after printing the stack trace. clear() loads the counters, compares their timestamp with the
 * current time as formatted strings, and saves fresh counters when they differ.
 */
package app.phrase.model.impl

import android.util.Log
import app.storage.KvStore
import app.anim.fly.DateUtils
import app.wallpaper.api.WallpaperStore
import app.index.detail.Checkpoint
import app.index.detail.TimedCounters
import codec.builder.TextBuilderUtil
import codec.bytes.ByteDecoder
import codec.strings.StringDecoder
import com.google.gson.Gson
import java.lang.reflect.Type
import java.util.Date

class WallpaperStoreImpl : WallpaperStore {
    override fun loadState(): Checkpoint {
        // The null-safe let also covers the store returning null, which yields Checkpoint()
        // through the elvis branch.
        val json = KvStore.Companion.getInstance().kv.decodeString(StringDecoder.decode(byteArrayOf(), 146), "")
        return json?.let {
            try {
                return@let Gson().fromJson<Checkpoint>(it, Checkpoint::class.java as Type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } ?: Checkpoint()
    }

    override fun loadConfig(): TimedCounters {
        val json = KvStore.Companion.getInstance().kv.decodeString(ByteDecoder.decode(byteArrayOf(), 108), "")
        return json?.let {
            try {
                return@let Gson().fromJson<TimedCounters>(it, TimedCounters::class.java as Type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } ?: TimedCounters()
    }

    /**
     * Besides the JSON, a second entry holds capacity minus level as its own value, so for
     * capacity 10 and level 3 it stores 7.
     */
    override fun saveConfig(config: TimedCounters) {
        KvStore.Companion.getInstance().kv.encode(StringDecoder.decode(byteArrayOf(), 221), Gson().toJson(config))
        KvStore.Companion.getInstance().kv.encode(StringDecoder.decode(byteArrayOf(), 80), config.capacity - config.level)
    }

    override fun saveState(state: Checkpoint) {
        KvStore.Companion.getInstance().kv.encode(StringDecoder.decode(byteArrayOf(), 150), Gson().toJson(state))
    }

    // Resets the stored counters when the formatted stored timestamp no longer matches the current time.
    override fun clear() {
        val config = loadConfig()
        // The check compares formatted text rather than instants, so two times that format the
        // same count as equal and leave the counters untouched.
        val lastDate: String = DateUtils.formatDate(Date(config.timestampMillis), StringDecoder.decode(byteArrayOf(), 74))
        val currentDate: String = DateUtils.formatDate(Date(), StringDecoder.decode(byteArrayOf(), 210))
        val tag = StringDecoder.decode(byteArrayOf(), 249)
        val builder = StringBuilder()
        TextBuilderUtil.appendDecoded(byteArrayOf(), 21, builder, lastDate)
        Log.i(tag, builder.append(StringDecoder.decode(byteArrayOf(), 221)).append(currentDate).toString())
        // Saving through saveConfig also rewrites the capacity-minus-level entry from the default
        // object.
        if (lastDate != currentDate) {
            Log.i(StringDecoder.decode(byteArrayOf(), 59), ByteDecoder.decode(byteArrayOf(), 37))
            this@WallpaperStoreImpl.saveConfig(TimedCounters())
        }
    }

    companion object {
        init {
            // Runs the decoder once at class load; the result is not used.
            StringDecoder.decode(byteArrayOf(), 16)
        }
    }
}
