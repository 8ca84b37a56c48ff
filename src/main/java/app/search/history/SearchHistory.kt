/*
 * Keeps up to ten recent distinct search keys read from intents. A linked list holds them newest
 * first, and a set answers duplicate checks. Also hands out increasing numeric IDs and stores them
 * on intents.
 */
package app.search.history

import android.content.Intent
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger
import app.lib.common.base.util.log.AppLog
import app.text.codec.core.impl.StringCodec
import security.text.StringDecoder

object SearchHistory {
    /**
     * The getter looks the logger up again on every access.
     */
    val logger: AppLog.Logger
        get() = AppLog.getLogger(StringDecoder.decode(byteArrayOf(), 78))

    // 最近历史记录 (Set用于判重，List用于维护顺序)
    private val recentHistory = LinkedList<String>()
    private val recentKeys = HashSet<String>(32)
    private const val maxHistorySize = 10

    // 用于生成非重复ID 的原子计数器
    private val idCounter = lazy { AtomicInteger((System.currentTimeMillis() % 65535).toInt()) }

    init {
        // 仅解码，结果不使用
        StringDecoder.decode(byteArrayOf(), 147)
        StringCodec.decode(byteArrayOf(), 173)
    }

    /**
     * Returns a fixed decoded value when the key is missing or empty, "" when the key is already
     * stored, and the key itself when it is newly added.
     */
    fun recordSearch(intent: Intent): String {
        val key = intent.getStringExtra(StringCodec.decode(byteArrayOf(), 136)) ?: ""
        if (key.isEmpty()) return StringCodec.decode(byteArrayOf(), 166)
        val changed = if (key.isEmpty()) {
            false
        } else {
            val exists = recentKeys.contains(key)
            logger.info(StringCodec.decode(byteArrayOf(), 188) + !exists + StringCodec.decode(byteArrayOf(), 31) + key)
            // An existing key is not moved to the front. Only new keys count as a change.
            !exists
        }
        if (!changed) return ""
        if (key.isNotEmpty()) {
            synchronized(recentKeys) {
                // List and set are updated together under one lock so they hold the same keys.
                recentHistory.addFirst(key)
                recentKeys.add(key)
            }
            logger.info(StringDecoder.decode(byteArrayOf(), 186) + key)
            // 维护历史记录大小
            if (recentHistory.size > maxHistorySize) {
                synchronized(recentKeys) {
                    while (recentHistory.size > maxHistorySize) {
                        recentHistory.pollLast()?.let { recentKeys.remove(it) }
                    }
                }
            }
        }
        return key
    }

    fun attachSearchId(intent: Intent): String {
        val searchId = idCounter.value.incrementAndGet().toString()
        // Stores the ID on the intent as a string extra and also returns it to the caller.
        intent.putExtra(StringCodec.decode(byteArrayOf(), 47), searchId)
        return searchId
    }
}
