/*
 * Receives ad status callbacks, logs each status with the isForced flag as a warning, and reports
 * some statuses through EventReporter. The owner's fragment is read for two statuses only.
 */
package app.dust.status

import app.storage5.EventReporter
import app.permission.Log2 as Logger
import app.functional.ValueConsumer
import app.util.ui.core.core.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.sceneslib.ui.scenes.model.tools.newtools.ui.fragment.dust.DustFragment
import text.codec.TextDecoder
import java.util.Objects

/**
 * 广告状态回调
 */
class AdStatusConsumer<T>(val owner: DustPermissionLambda, val isForced: Boolean) : ValueConsumer<AdStatus> {

    /**
     * A null status is still logged, because StringBuilder.append writes it as "null", but it then
     * skips every branch below.
     */
    override fun accept(status: AdStatus?) {
        val tag = StringDecoder.decode(byteArrayOf(), 54)
        val builder = StringBuilder()
        // 逐字节异或还原前缀
        val bytes = byteArrayOf()
        var index = 5
        while (index >= 1) {
            val current = bytes[index]
            val previous = index - 1
            bytes[index] = (current.toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        bytes[0] = (27 xor bytes[0].toInt()).toByte()
        Logger.logWarning(
            tag,
            builder.append(String(bytes, Charsets.UTF_8))
                .append(TextDecoder.decode(byteArrayOf(), 18)).append(status)
                .append(StringDecoder.decode(byteArrayOf(), 78)).append(isForced).toString()
        )
        if (status != null) {
            // Branches on the enum ordinal rather than on named constants, so reordering AdStatus
            // entries changes which branch runs; ordinals 0 to 2, 5 and anything above 7 do
            // nothing.
            when (status.ordinal) {
                3 -> {
                    // Ordinal 3 is reported as an error, while ordinal 4 below is reported as an
                    // ordinary event.
                    EventReporter.instance.logError(StringDecoder.decode(byteArrayOf(), 219))
                }
                4 -> {
                    EventReporter.instance.logEvent(StringDecoder.decode(byteArrayOf(), 19))
                }
                6 -> {
                    val fragment = owner.fragment
                    val defaultIndex = DustFragment.DEFAULT_INDEX
                    // For ordinals 6 and 7 the only effect is this check: a null owner fragment
                    // throws NullPointerException here.
                    Objects.requireNonNull(fragment)
                }
                7 -> {
                    val fragment = owner.fragment
                    val defaultIndex = DustFragment.DEFAULT_INDEX
                    Objects.requireNonNull(fragment)
                }
            }
        }
    }
}
