/*
 * Wi-Fi entry that can travel through Android Parcels. The CREATOR reads fields in the same order
 * writeToParcel writes them: ssid, bssid, level, secured, isConnected, capabilities. Booleans
 * travel as ints, 1 or 0, and any nonzero value reads back as true.
 */
package app.network.data

/**
 * wifi信息
 * @param ssid ssid,wifi名称
 * @param bssid mac地址
 * @param isConnected 是否已连接
 * @param level 信号强度
 * @param secured 是否需要密码
 * @param capabilities 加密方式
 */
data class WifiInfo2(
    val ssid: String,
    val bssid: String,
    /**
     * 信号强度
     */
    val level: Int,
    var secured: Boolean,
    var isConnected: Boolean,
    val capabilities: String
) : android.os.Parcelable {

    /**
     * Parcelable needs a static field named CREATOR, and changing the field order on either side
     * breaks decoding.
     */
    companion object CREATOR : android.os.Parcelable.Creator<app.network.data.WifiInfo2> {
        /**
         * readString()!! throws if a null string was written.
         */
        override fun createFromParcel(parcel: android.os.Parcel) =
            app.network.data.WifiInfo2(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<app.network.data.WifiInfo2>(size)
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(ssid)
        parcel.writeString(bssid)
        parcel.writeInt(level)
        parcel.writeInt(if (secured) 1 else 0)
        parcel.writeInt(if (isConnected) 1 else 0)
        parcel.writeString(capabilities)
    }
}
