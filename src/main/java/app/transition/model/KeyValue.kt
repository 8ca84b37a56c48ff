/*
 * Pairs an immutable key string with a value string, with equality based on both values and
 * Parcelable support, so a pair can be written to a Parcel and rebuilt through CREATOR.
 */
package app.transition.model

import android.os.Parcel
import android.os.Parcelable
import app.util.text.StringDecoder

class KeyValue(val key: String, val value: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyValue) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Combines both hashes with the usual 31 multiplier, matching equals, which compares the same
     * two fields.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 58) +
            key +
            StringDecoder.decode(byteArrayOf(), 126) +
            value +
            ")"
    }

    /**
     * The key is written before the value, and createFromParcel must read them back in this same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<KeyValue> = KeyValueCreator()

        private class KeyValueCreator : Parcelable.Creator<KeyValue> {

            override fun createFromParcel(parcel: Parcel): KeyValue {
                // A null string read back becomes an empty string, so a rebuilt pair never holds a
                // null field.
                return KeyValue(parcel.readString() ?: "", parcel.readString() ?: "")
            }

            override fun newArray(size: Int): Array<KeyValue?> = arrayOfNulls(size)
        }
    }
}
