/*
 * Keeps string values in one file per key inside a subdirectory of the app's files directory, with
 * an LRU map of Entry objects in front of it. Both get and put go through getEntry, which creates
 * the directory and the Entry when the key is not cached. put then locks that Entry and overwrites
 * its file, and readText locks the same Entry, so a read and a write of one key don't interleave
 * while that Entry stays cached.
 */
package app.cache.disk

import android.content.Context
import android.util.LruCache

import java.io.File
import java.io.IOException
import java.util.NoSuchElementException

import app.util.codec.StringDecoder
import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.buffer
import okio.sink
import okio.source

class DiskCache(
    context: Context
) : KeyValueStore {

    val appContext: Context = context.applicationContext

    /**
     * The capacity counts entries because sizeOf is not overridden, so adding a 17th distinct key
     * evicts the least recently used one.
     */
    val memoryCache = LruCache<String, Entry>(16)

    override fun get(key: String): String {

        return try {
            getEntry(key).readText()
        } catch (e: Exception) {
            // Any failure, including a missing file, surfaces as NoSuchElementException, and the
            // original exception is not attached as its cause.
            throw NoSuchElementException(StringDecoder.decode(byteArrayOf(), 23))
        }
    }

    @Throws(IOException::class)
    override fun put(key: String, value: String) {

        val entry = getEntry(key)

        synchronized(entry) {

            if (!entry.file.exists()) {
                entry.file.createNewFile()
            }

            val sink: Sink = entry.file.sink()
            val bufferedSink: BufferedSink = sink.buffer()
            bufferedSink.use { it.writeUtf8(value) }
        }
    }

    fun getEntry(key: String): Entry {

        synchronized(memoryCache) {

            var entry = memoryCache[key]

            if (entry == null) {

                val dir = File(appContext.filesDir, StringDecoder.decode(byteArrayOf(), 10))

                if (!dir.exists()) {
                    dir.mkdirs()
                }

                entry = Entry(dir, key)
                memoryCache.put(key, entry)
            }

            return entry
        }
    }

    class Entry(
        val dir: File,
        val key: String
    ) {

        val file: File by lazy {
            File(dir, key)
        }

        @Throws(IOException::class)
        @Synchronized
        fun readText(): String {

            if (!file.exists()) {
                throw IOException(StringDecoder.decode(byteArrayOf(), 12) + key + "]")
            }

            // A zero-length file returns an empty string without opening a source.
            if (file.length() <= 0) {
                return ""
            }

            val source: Source = file.source()
            val bufferedSource: BufferedSource = source.buffer()
            val text: String? = bufferedSource.use { it.readUtf8() }

            return text.orEmpty()
        }
    }
}
