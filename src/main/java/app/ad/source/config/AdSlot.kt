/*
 * Holds the settings for one ad slot: its id, an optional lifecycle owner and renderer, a timeout
 * and a count. Source, weight, priority, parent, extras and depth are mutable fields set after
 * construction. Equality and hashing use only the five constructor properties, so two slots that
 * differ only in source or depth still compare equal.
 */
package app.ad.source.config

import com.vellafen.api.biz.ad.entity.ad.AdSource
import androidx.lifecycle.LifecycleOwner
import ads.nativead.renderer.NativeAdRenderer
import app.core.text.codec.strings.StringDecoder
import app.text.TextDecoder

class AdSlot(
    val slotId: String,
    var listener: LifecycleOwner? = null,
    var group: NativeAdRenderer? = null,
    var timeout: Long = 0,
    var count: Int = 0,
) {
    var source: AdSource = AdSource.UNKNOWN
    var weight: Int = 0
    var priority: Int = 0
    var parent: NativeAdRenderer? = null
    /**
     * Stays null until putExtra first runs and creates it there.
     */
    var extras: HashMap<String, String>? = null
    var depth: Int = 0

    /**
     * Each call writes two entries under fixed decoded keys, so a later call replaces the earlier
     * pair instead of adding to it.
     */
    fun putExtra(key: String, value: String) {
        if (extras == null) {
            extras = HashMap()
        }
        extras?.put(StringDecoder.decode(byteArrayOf(), 47), key)
        extras?.put(TextDecoder.decode(byteArrayOf(), 149), value)
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 179) + slotId +
                StringDecoder.decode(byteArrayOf(), 120) + (listener != null) +
                TextDecoder.decode(byteArrayOf(), 210) + (group != null) +
                StringDecoder.decode(byteArrayOf(), 164) + timeout +
                TextDecoder.decode(byteArrayOf(), 228) + count +
                StringDecoder.decode(byteArrayOf(), 64) + source +
                StringDecoder.decode(byteArrayOf(), 202) + depth + ')'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSlot) return false

        // These are the same fields hashCode folds in; change both together so that equal slots
        // keep equal hashes.
        if (slotId != other.slotId) return false
        if (listener != other.listener) return false
        if (group != other.group) return false
        if (timeout != other.timeout) return false

        return count == other.count
    }

    override fun hashCode(): Int {
        var result = slotId.hashCode()
        // A null listener or group adds 0 to the hash.
        result = 31 * result + (listener?.hashCode() ?: 0)
        result = 31 * result + (group?.hashCode() ?: 0)
        result = 31 * result + timeout.hashCode()
        result = 31 * result + count
        return result
    }
}
