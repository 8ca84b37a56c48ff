/*
 * Marks when an ad of selected source types is closed. accept casts the incoming value to
 * AdStateResult and acts only on CLOSE status. It then looks up the slot's source key in
 * ConfigStore and compares its type against two decoded type names. On a match it writes a decoded
 * prefix joined with the slot id to the third store and stamps the current time under
 * AdLoadGate.lastCheckKey.
 */
package app.ads.gate

import app.boot.task.StringKeys
import app.functional.ValueConsumer
import app.adsdk.api.loader.core.config.ConfigStore
import app.ad.model.AdStateResult
import app.ad.source.config.AdSlot
import app.base.kit.core.storage.prefs.TimestampStore
import app.security.text.codec.local.LocalSplashBuiltInMap
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import platform.strings.LocalNativeBuiltInMap

object AdCloseConsumer : ValueConsumer<Any> {
    override fun accept(o: Any) {

        // The unchecked cast throws ClassCastException for any other value, so callers must pass
        // an AdStateResult.
        val result = o as AdStateResult
        if (result.status == AdStatus.CLOSE) {
            // A null source key makes both type comparisons false, so nothing is written.
            val adSourceKey = ConfigStore.instance.findSourceKey((result.value as AdSlot).slotId)
            if (adSourceKey?.type == LocalSplashBuiltInMap.decode(
                    byteArrayOf(),
                    79
                ) || adSourceKey?.type == LocalNativeBuiltInMap.decode(byteArrayOf(), 193)
            ) {
                StringKeys.instance.thirdStore.write(decodeInlineBytes() + (result.value as AdSlot).slotId)
                TimestampStore.writeTimestamp(
                    AdLoadGate.lastCheckKey,
                    System.currentTimeMillis()
                )
            }
        }
    }

    // Undoes the chained XOR applied to the embedded bytes, from the last byte down to the first.
    private fun decodeInlineBytes(): String {
        val bytes = byteArrayOf()
        var index = 21
        while (index >= 1) {
            val previous = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        bytes[0] = (84 xor bytes[0].toInt()).toByte()
        return String(bytes, Charsets.UTF_8)
    }
}
