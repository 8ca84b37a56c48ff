/*
 * Carries a value together with an AdStatus and a message, compared field by field, so two results
 * are equal only when value, status and message all match.
 */
package app.ad.model

import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStateResult<V>(value: V, status: AdStatus, message: String) {
    val value: V = value
    val status: AdStatus = status
    val message: String = message

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The star projection lets results with different type arguments be compared; a type
        // mismatch shows up only as unequal values.
        if (other !is AdStateResult<*>) return false
        if (value != other.value) return false
        if (status != other.status) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // A null value hashes to 0, which agrees with equals treating two null values as equal.
        var result = value?.hashCode() ?: 0
        result = 31 * result + status.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 87) + value +
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 215) + status +
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 198) + message + ")"
    }

}
