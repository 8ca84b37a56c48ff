/*
 * Holds update metadata that Gson maps under short names, plus two transient flags. Parcelling
 * writes only a marker int, so a round trip yields an instance with default values.
 */
package app.scenes.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
open class UpdateInfo(
    @SerializedName("t") var type: Int = 0,
    @SerializedName("update") var update: Long = 0,
    @SerializedName("ra") var ra: Boolean = false,
    @SerializedName("iac") var iac: Boolean = false,
) : Parcelable {
    /**
     * Gson skips both transient flags.
     */
    @Transient var dirty: Boolean = false

    @Transient var flags: Int = 0

    override fun describeContents() = 0

    // Only a presence marker is parcelled, none of the fields.
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateInfo> = UpdateInfoCreator()
    }

    class UpdateInfoCreator : Parcelable.Creator<UpdateInfo> {
        override fun createFromParcel(parcel: Parcel): UpdateInfo? {
            // A zero marker gives null; writeToParcel always writes 1, so reading yields a new
            // UpdateInfo with default field values.
            return if (parcel.readInt() != 0) {
                UpdateInfo()
            } else {
                null
            }
        }

        override fun newArray(i: Int): Array<UpdateInfo?> {
            return arrayOfNulls(i)
        }
    }
}
