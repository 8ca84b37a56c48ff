/*
 * Bundles the outcome of one cleanup scan: cache, apk, residue and empty item lists plus
 * categories, all nullable and reassignable, together with a fixed mode. equals and hashCode
 * compare these six fields by value, treat two nulls as equal and hash a null as 0. toString
 * appends decoded labels in front of each field and hands the whole builder to CallStub to produce
 * the final text.
 */
package app.data

import app.scenes.model.ExpiringEntry
import app.scenes.model.ParcelRecord
import app.scenes.model.UpdateInfo
import app.guard.calls.core.CallStub
import app.guard.text.core.runtime.TextDecoder
import shield.strings.StringDecoder

class CleanupResult(
    var cacheItems: List<UpdateInfo>?,
    var apkItems: List<ExpiringEntry>?,
    var residueItems: List<ExpiringEntry>?,
    var emptyItems: List<UpdateInfo>?,
    var categories: List<ParcelRecord>?,
    val mode: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CleanupResult) return false

        // List equality goes element by element and depends on order, so the same items in a
        // different order make two results unequal.
        return cacheItems == other.cacheItems
                && apkItems == other.apkItems
                && residueItems == other.residueItems
                && emptyItems == other.emptyItems
                && categories == other.categories
                && mode == other.mode
    }

    override fun hashCode(): Int {
        // The lists are var, so reassigning one after the result is stored in a hash-based set or
        // map changes its hash and can make it unfindable there.
        var result = cacheItems?.hashCode() ?: 0
        result = 31 * result + (apkItems?.hashCode() ?: 0)
        result = 31 * result + (residueItems?.hashCode() ?: 0)
        result = 31 * result + (emptyItems?.hashCode() ?: 0)
        result = 31 * result + (categories?.hashCode() ?: 0)
        result = 31 * result + mode.hashCode()

        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 27)).append(cacheItems)
            .append(StringDecoder.decode(byteArrayOf(), 184)).append(apkItems)
            .append(TextDecoder.decode(byteArrayOf(), 34)).append(residueItems)
            .append(StringDecoder.decode(byteArrayOf(), 109)).append(emptyItems)
            .append(StringDecoder.decode(byteArrayOf(), 79)).append(categories)
            .append(TextDecoder.decode(byteArrayOf(), 12)).append(mode)
        // builder.toString() is never called here; whatever CallStub returns for the builder is
        // the result.
        return CallStub.builderText(byteArrayOf(), 26, builder)
    }
}
