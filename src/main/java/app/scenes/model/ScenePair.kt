/*
 * An immutable pair of strings that can be passed in a Parcel and compares by value.
 */
package app.scenes.model

import android.os.Parcel
import android.os.Parcelable

class ScenePair(val firstValue: String, val secondValue: String) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes firstValue and then secondValue. createFromParcel reads them back in the same order;
     * if either order changes, the two values swap.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstValue)
        dest.writeString(secondValue)
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 207)).append(firstValue)
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 200)).append(secondValue)
        return o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo0OoooO(byteArrayOf(94), 119, builder)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScenePair) return false

        if (firstValue != other.firstValue) return false
        if (secondValue != other.secondValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = firstValue.hashCode()
        result = 31 * result + secondValue.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<ScenePair> {
        /**
         * readString()!! throws a NullPointerException if the parcel holds null where a value is
         * expected, since both properties are non-null.
         */
        override fun createFromParcel(parcel: Parcel): ScenePair = ScenePair(parcel.readString()!!, parcel.readString()!!)

        /**
         * Returns an array of size null slots, as Parcelable.Creator requires for typed arrays.
         */
        override fun newArray(size: Int): Array<ScenePair?> = arrayOfNulls(size)
    }
}
