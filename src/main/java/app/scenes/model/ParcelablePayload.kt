package app.scenes.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 启动场景页时传入的载荷：场景类型、推荐场景 id、广告位 key 与两个附加文案。
 */
class ParcelablePayload(
    val type: Int,
    val ids: List<Int>?,
    val name: String?,
    val first: String?,
    val second: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeList(ids)
        dest.writeString(name)
        dest.writeString(first)
        dest.writeString(second)
    }

    companion object CREATOR : Parcelable.Creator<ParcelablePayload> {
        override fun createFromParcel(parcel: Parcel): ParcelablePayload {
            val type = parcel.readInt()
            val ids = ArrayList<Int>()
            parcel.readList(ids as MutableList<Any?>, Int::class.java.classLoader)
            return ParcelablePayload(type, ids, parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ParcelablePayload?> = arrayOfNulls(size)
    }
}
