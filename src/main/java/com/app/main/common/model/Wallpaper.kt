package com.app.main.common.model

import android.os.Parcel
import android.os.Parcelable

/** One wallpaper of the detail pager: an image or a video ([type]), shown from [url] and saved from [downloadUrl]. */
open class Wallpaper(
    var url: String = "",
    var type: String = "",
    var title: String = "",
    var downloadUrl: String = "",
    /** Set once the reward ad for this wallpaper has been watched. */
    var explicit: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(type)
        dest.writeString(title)
        dest.writeString(downloadUrl)
        dest.writeInt(if (explicit) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Wallpaper> {
        override fun createFromParcel(source: Parcel): Wallpaper = Wallpaper(
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readInt() == 1
        )

        override fun newArray(size: Int): Array<Wallpaper?> = arrayOfNulls(size)
    }
}
