/*
 * Gates an action using counters and timestamps kept through CounterStore. SessionConfig supplies
 * a key string, and resolveValue turns it into a mode. runByMode uses that mode to choose between
 * processRetries, which checks attempt and session counts, and pollWithDeadline, which checks time
 * elapsed since the last pass. A SuspendStorage implementation owns the stored keys and the reads
 * and writes behind both paths. refreshDaily and tick share the counter stored under currentKey,
 * giving a separate per-day cap that resets when the calendar day changes. Each path accepts
 * dryRun, which skips every write so a check can be repeated without changing state.
 */
package app.ads.splash

import app.config.online.OnlineConfig
import app.config.time.TimestampSource
import app.lib.core.base.data.local.ConfigResponse
import app.lib.core.base.data.local.store.CounterStore
import app.lib.common.base.util.log.AppLog
import java.util.Calendar
import kotlin.math.abs
import o0O000O.o00Oo.o00Oo.o0oO0oOo.o0000o0
import o0O000O.o00Oo.o00Oo.o0oO0oOo.o0O0Oo0o
import oO000Oo0.o00Oo.o000OO

/**
 * 会话与尝试管理器
 * 管理会话生命周期和重试控制,判断是否放行
 *
 * @property config 会话配置提供器,提供时间、次数等配置信息
 * @property storage 存储访问层,用于持久化会话状态
 * @property logger 日志记录器,记录管理操作
 */
class SessionRetryManager(
    private val config: SessionConfig,
    private val storage: SuspendStorage,
    private val logger: AppLog.DebugLogger
) {

    /**
     * 会话配置接口
     * 提供会话管理所需的配置参数
     */
    interface SessionConfig {
        /**
         * 解析尝试范围
         * @return (最大尝试次数, 最大会话次数) 的配对
         */
        fun parseRange(): Pair<Int, Int>

        /**
         * 获取配置的会话标识键
         * @return 会话标识字符串(可能是时间戳、含"#"的值或空)
         */
        fun getKey(): String

        /**
         * 获取会话超时时间
         * @return 超时秒数
         */
        fun getExpirySeconds(): Long

        /**
         * 获取每日最大次数
         * @return 最大次数,无限制返回 0
         */
        fun getMaxAttempts(): Int

        /**
         * 解析并缓存配置值
         * 避免重复解析相同的配置键
         *
         * @return 模式标识
         */
        fun resolveValue(): String
    }

    /**
     * 会话配置抽象基类
     * 提供默认实现和配置解析功能
     */
    abstract class AbstractSessionConfig : SessionConfig {
        /**
         * 会话状态
         * 缓存当前会话的配置键和值
         */
        private class SessionState {
            /**
             * Holds the last config key that resolveValue cached; the result is reused only while
             * getKey() returns this same string.
             */
            var key: String = ""
            var value: String = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 128)
        }

        /**
         * Holds per-instance cache state with no synchronization, so concurrent resolveValue calls
         * can interleave their updates.
         */
        private val state = SessionState()

        /**
         * 获取会话超时时间
         * @return 超时秒数,默认60秒
         */
        override fun getExpirySeconds(): Long = OnlineConfig.config?.commonConfig?.timeout ?: 60L

        /**
         * 解析尝试范围配置
         *
         * @return (最大尝试次数, 最大会话次数) 的配对
         */
        override fun parseRange(): Pair<Int, Int> {
            // Reads the same key string that resolveValue and pollWithDeadline use, so a single
            // setting is interpreted by all three.
            val rangeStr = getKey()
            val parts = rangeStr?.takeIf { it.isNotEmpty() }?.split(*charArrayOf())
            // Needs at least two parts from the split; anything shorter yields (0, 0), and then
            // processRetries always passes.
            return if (parts != null && parts.size >= 2) {
                // A part that does not parse as an Int becomes 0. For example, parts "3" and "x"
                // give (3, 0).
                val maxAttempts = parts[0].toIntOrNull() ?: 0
                val maxSessions = parts[1].toIntOrNull() ?: 0
                maxAttempts to maxSessions
            } else 0 to 0
        }

        /**
         * 解析并缓存配置值
         * 使用缓存机制避免重复解析
         * 配置键含"#"或为正数时间戳时更新缓存,否则返回默认标识且不缓存
         *
         * @return 模式标识
         */
        override fun resolveValue(): String {
            // Compares against the cached key first, so a repeated key returns the stored mode
            // without parsing it again.
            val currentKey = getKey()

            // 检查缓存是否命中
            if (state.key == currentKey) {
                return state.value
            }

            // Holds the default mode. It is returned for keys that are neither '#'-marked nor a
            // positive number and is never cached, so such keys are re-evaluated on every call.
            var result = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 171)

            // 处理 "#" 标识符
            if (currentKey.indexOf('#') != -1) {
                // Any '#' anywhere in the key selects this mode, and the check runs before the
                // numeric one, so "5#" never reaches the timestamp branch.
                val marker = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 107)
                state.key = currentKey
                state.value = marker
                return marker
            }

            // 处理时间戳
            val timestamp = currentKey.toLongOrNull()
            // Only a positive Long counts here. For example, "30" is cached under this mode, while
            // "0", "-5" or "abc" fall through to the default.
            if (timestamp != null && timestamp > 0) {
                result = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 167)
                // 更新缓存
                state.key = currentKey
                state.value = result
            }

            return result
        }
    }

    /**
     * 存储访问层接口
     * 定义会话状态持久化操作
     *
     * @property currentKey 当前会话标识键
     */
    interface SuspendStorage {
        /**
         * currentKey names the counter that tick increments and refreshDaily reads.
         */
        val currentKey: String
        /**
         * Returns the attempt counter; writeCount stores the value that this method reads back.
         */
        suspend fun readFirst(): Int

        /**
         * Returns the session counter; writeIndex stores the value that this method reads back.
         */
        suspend fun readSecond(): Int

        suspend fun readTimestamp(): Long

        /**
         * 写入时间戳到存储
         * @param value 要写入的时间戳
         * @return 写入的时间戳
         */
        suspend fun writeTimestamp(value: Long): Long

        /**
         * 写入次数到存储
         * @param value 要写入的次数值
         * @return 写入的次数值
         */
        suspend fun writeCount(value: Int): Int

        /**
         * 写入索引到存储
         * @param value 要写入的索引值
         * @return 写入的索引值
         */
        suspend fun writeIndex(value: Int): Int
    }

    /**
     * 存储访问层抽象基类
     */
    abstract class StorageBase : SuspendStorage {
        /**
         * 主存储键,作为当前会话标识键
         */
        protected abstract val primaryKey: String

        /**
         * 次级存储键,用于存储会话计数器
         */
        protected abstract val secondaryKey: String

        /**
         * 索引存储键,用于存储尝试次数
         */
        protected abstract val indexKey: String

        /**
         * 时间戳存储键,用于存储会话时间戳
         */
        protected abstract val timestampKey: String

        /**
         * 获取当前会话标识键
         * @return 会话标识(此处为主存储键)
         */
        override val currentKey: String
            get() = primaryKey

        // ========== 读取操作 ==========
        /**
         * 读取尝试次数(索引存储键)
         * @return 次数值,键为空或未找到时返回 0
         */
        override suspend fun readFirst(): Int {
            // readFirst and writeCount both use indexKey, so they form one attempt counter.
            return if (indexKey.isNullOrEmpty()) 0
            else CounterStore.readInt(indexKey, 0)
        }

        /**
         * 读取会话计数(次级存储键)
         * @return 计数值,未找到或键为空时返回 0
         */
        override suspend fun readSecond(): Int {
            // readSecond and writeIndex both use secondaryKey, so they form one session counter,
            // despite the method names.
            return if (secondaryKey.isNullOrEmpty()) 0
            else CounterStore.readInt(secondaryKey, 0)
        }

        /**
         * 读取时间戳值
         * @return 时间戳值,键为空或未找到时返回 0
         */
        override suspend fun readTimestamp(): Long {
            // Returns 0 when nothing was ever written. pollWithDeadline then measures elapsed time
            // from the epoch, so a first call passes.
            return if (timestampKey.isNullOrEmpty()) 0L
            else CounterStore.dao().getTime(timestampKey, 0L).o0O0Oo0o()
        }

        /**
         * 写入会话计数(次级存储键)
         * @param value 要写入的索引值
         * @return 写入的索引值,键为空时返回 0
         */
        override suspend fun writeIndex(value: Int): Int {
            // Writes the session counter under secondaryKey, the key that readSecond reads.
            if (secondaryKey.isNullOrEmpty()) return 0
            CounterStore.dao().setCount(secondaryKey, value).o0O0Oo0o()
            return value
        }

        /**
         * 写入时间戳值
         * value 不大于 0 时使用当前时间
         * @param value 要写入的时间戳
         * @return 写入的时间戳,键为空时返回 0
         */
        override suspend fun writeTimestamp(value: Long): Long {
            if (timestampKey.isNullOrEmpty()) return 0L
            // A value of 0 or less means "now", which is how pollWithDeadline stamps the moment of
            // a pass.
            val ts = if (value > 0) value else System.currentTimeMillis()
            CounterStore.dao().setTime(timestampKey, ts).o0O0Oo0o()
            return ts
        }

        /**
         * 写入尝试次数(索引存储键)
         * @param value 要写入的次数值
         * @return 写入的次数值,键为空时返回 0
         */
        override suspend fun writeCount(value: Int): Int {
            // Writes the attempt counter under indexKey, the key that readFirst reads.
            if (indexKey.isNullOrEmpty()) return 0
            CounterStore.writeInt(indexKey, value)
            return value
        }
    }

    // ========== 重试处理 ==========

    /**
     * 执行重试检查
     * 验证重试限制并更新计数器
     *
     * @param dryRun 是否为试运行(不更新存储)
     * @return 如果允许重试返回 true,否则返回 false
     */
    suspend fun processRetries(dryRun: Boolean): Boolean {
        // 解析配置范围
        val (maxAttempts, maxSessions) = config.parseRange()

        // 读取当前尝试状态
        val attemptCount = storage.readFirst()

        // The attempt counter is incremented before the limit check, while the comparisons below
        // use the value read beforehand. As a result, the first maxAttempts calls are refused. For
        // example, with maxAttempts 3, calls that read 0, 1 and 2 fail and the call that reads 3
        // passes.
        if (!dryRun) {
            // 递增重试计数器
            storage.writeCount(attemptCount + 1)
        }

        // 读取当前会话索引
        val sessionCount = storage.readSecond()

        // Builds an info line holding the limits and the counts read, before any decision is made.
        val builder = StringBuilder()
        builder.append(maxAttempts)
        o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OoOoOo(byteArrayOf(), 58, builder, maxSessions)
        o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OoOoOo(byteArrayOf(), 199, builder, attemptCount)
        logger.info(builder.append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 54)).append(sessionCount).append(']').toString())

        // 检查尝试限制
        if (attemptCount < maxAttempts) {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (112 xor bs[0].toInt()).toByte()
            logger.warn(StringBuilder().append(String(bs, Charsets.UTF_8)).append(' ')
                .append(maxAttempts).append(':').append(attemptCount).toString())
            // A refusal here leaves the session counter untouched, so sessions are counted only
            // once the attempt threshold is reached.
            return false
        }

        // 递增会话索引
        if (!dryRun) {
            // The session counter advances only on calls that passed the attempt check. The check
            // below uses the value read before this increment.
            storage.writeIndex(sessionCount + 1)
        }

        // 未配置会话间隔时直接放行
        if (maxSessions <= 0) return true

        // 检查会话限制
        if (sessionCount % (maxSessions + 1) != 0) {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (229 xor bs[0].toInt()).toByte()
            logger.warn(StringBuilder().append(String(bs, Charsets.UTF_8)).append(' ')
                .append(maxSessions).append(':').append(sessionCount).toString())
            return false
        }

        // Passes when the session count is a multiple of maxSessions + 1. For example, with
        // maxSessions 2, counts 0 and 3 pass while 1, 2 and 4 are refused, so every third
        // qualifying call gets through.
        return true
    }

    /**
     * 递增当前会话键的计数
     * 试运行时不读写存储
     */
    suspend fun tick(dryRun: Boolean) {
        // Increments the counter under currentKey, the same record that refreshDaily reads as its
        // daily count. A dry run neither reads nor writes.
        val key = storage.currentKey
        // 读取当前次数
        var count = if (dryRun) 0 else {
            CounterStore.dao().getCount(key, 0).o0O0Oo0o()
        }
        if (!dryRun) CounterStore.dao().setCount(key, count + 1).o0O0Oo0o()
    }

    // ========== 会话管理 ==========

    /**
     * 根据配置值执行重试流程
     * 时间戳模式:检查会话过期
     * 限制模式:检查重试次数
     *
     * @return 如果会话有效且尝试允许返回 true
     */
    suspend fun runByMode(dryRun: Boolean): Boolean {
        // Gets the mode through the config's cache, so this call is cheap while the key is
        // unchanged.
        val value = config.resolveValue()

        return when (value) {
            // Only one mode value routes to the time-based check. Every other value, including the
            // uncached default, uses the count-based processRetries.
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 245) -> pollWithDeadline(dryRun)
            else -> processRetries(dryRun)
        }
    }

    /**
     * 等待过期
     * 比较当前时间与记录的时间,出错时视为已过期
     *
     * @return 如果会话已过期返回 true
     */
    suspend fun waitForExpiry(): Boolean {
        // An expiry of zero or less counts as already expired, and the method returns true without
        // fetching a timestamp.
        val expirySeconds = config.getExpirySeconds()

        if (expirySeconds <= 0) {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (112 xor bs[0].toInt()).toByte()
            logger.debug(String(bs, Charsets.UTF_8))
            return true
        }

        return TimestampSource.fetch().o0o00 { ts ->
            val currentTime = System.currentTimeMillis()
            // abs makes a fetched time in the future count the same as one in the past. Integer
            // division truncates, so 61,500 ms gives 61 s.
            val elapsed = abs(currentTime - ts) / 1000

            // The comparison is strict: with expiry 60, an elapsed time of 60 s is still unexpired
            // and 61 s is expired.
            val result = elapsed > expirySeconds
            if (!result) {
                logger.debug(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 139) + expirySeconds
                        + o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 81) + elapsed)
            }

            // The lambda's result is the expiry decision. The chained o0oO0oOo call is passed true
            // for the case where the mapping does not produce a value.
            result
        }.o0oO0oOo(true).o0O0Oo0o()
    }

    /**
     * 在截止时间内轮询
     * 支持时间戳会话模式
     *
     * @return 如果会话已过期返回 true
     */
    suspend fun pollWithDeadline(dryRun: Boolean): Boolean {
        // The config key is read as seconds and converted to milliseconds, so "30" gives 30,000
        // ms. A key that is not a number gives 0, and the elapsed check below then never refuses.
        val expiryMs = (config.getKey().toLongOrNull() ?: 0L) * 1000

        // 递增尝试计数器
        val attempts = storage.readFirst()
        // The attempt counter rises on every non-dry call, whether or not the deadline check
        // passes.
        if (!dryRun) {
            storage.writeCount(attempts + 1)
        }

        // 检查过期时间
        val timestamp = storage.readTimestamp()
        // When no timestamp was stored, it reads as 0, so elapsed is roughly the current epoch
        // time and the call passes.
        val elapsed = abs(System.currentTimeMillis() - timestamp)

        if (elapsed < expiryMs) {
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (170 xor bs[0].toInt()).toByte()
            logger.warn(StringBuilder().append(String(bs, Charsets.UTF_8))
                .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 193)).append(elapsed)
                .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 82)).append(expiryMs)
                .append(']').toString())
            return false
        }

        // 递增会话索引并记录时间戳
        val sessionCount = storage.readSecond()
        // A pass bumps the session counter and then stamps the current time. The stamp restarts
        // the wait, so the next pass needs expiryMs to elapse again.
        if (!dryRun) {
            storage.writeIndex(sessionCount + 1)
        }
        if (!dryRun) {
            // Passing 0 makes writeTimestamp substitute System.currentTimeMillis().
            storage.writeTimestamp(0L)
        }

        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 130).toByte()
        // Logs the elapsed time, the deadline and the counts as read before this call's
        // increments.
        val builder = StringBuilder()
        builder.append(String(bs, Charsets.UTF_8))
        builder.append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 200))
        builder.append(elapsed)
        builder.append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 54))
        builder.append(expiryMs)
        o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OoOoOo(byteArrayOf(), 130, builder, attempts)
        logger.info(builder.append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 93))
            .append(sessionCount).append(']').toString())
        return true
    }

    /**
     * 每日刷新
     * 跨天时重置计数,同一天内超过次数限制时拒绝
     *
     * @return 如果允许继续返回 true
     */
    suspend fun refreshDaily(): Boolean {
        // 获取每日最大次数
        val maxAttempts = config.getMaxAttempts()
        // A daily cap of zero or less means unlimited, so the method passes without reading
        // storage.
        if (maxAttempts <= 0) return true

        // 读取计数记录
        val key = storage.currentKey
        // A blank currentKey also passes, since there is no record to count against.
        if (key.isNullOrEmpty()) return true
        // The fallback ConfigResponse stands in for a missing record. A record with id 0 is
        // treated as absent, so its count is taken as 0.
        val record = CounterStore.dao().find(key).oOoOoOo(ConfigResponse("")).o0O0Oo0o()
        val lastTs = record.updatedAt
        val parseCount = if (record.id != 0L) record.count else 0
        // 检查限制
        if (parseCount <= maxAttempts) {
            val bs = byteArrayOf()
            for (i in 19 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 118).toByte()
            logger.info(StringBuilder().append(String(bs, Charsets.UTF_8)).append(' ').append(parseCount)
                .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 106))
                .append(maxAttempts).toString())
            return true
        }

        // 从未记录时间,直接放行
        if (lastTs < 1000) {
            // Below 1000 ms, updatedAt is taken as never set, and the method passes even when over
            // the cap.
            return true
        }

        // 检查是否为新的一天
        val calendar1 = Calendar.getInstance()
        // Only DAY_OF_YEAR is compared, using the device's default calendar and time zone; the
        // year is not compared.
        val calendar2 = Calendar.getInstance()
        calendar1.timeInMillis = System.currentTimeMillis()
        calendar2.timeInMillis = lastTs

        if (calendar1.get(Calendar.DAY_OF_YEAR) != calendar2.get(Calendar.DAY_OF_YEAR)) {
            // On a new day, the counter for key is reset to 0 inside this block. The call passes
            // even though the count was over the cap.
            o000OO.o0000o0 {
                // 重置解析次数
                CounterStore.dao().setCount(key, 0).o0O0Oo0o()
                val bs = byteArrayOf()
                for (i in 15 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (208 xor bs[0].toInt()).toByte()
                logger.info(String(bs, Charsets.UTF_8))
            }
            return true
        }

        // 同一天内已超过次数限制
        val bs = byteArrayOf()
        for (i in 19 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 118).toByte()
        logger.info(StringBuilder().append(String(bs, Charsets.UTF_8)).append(' ').append(parseCount)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 239)).append(maxAttempts).toString())
        // The count is over the cap and the last update was on the same day, so the call is
        // refused until the day changes and the counter resets.
        return false
    }

}
