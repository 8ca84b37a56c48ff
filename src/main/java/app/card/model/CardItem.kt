/*
 * Holds one image card's display data and makes it Parcelable so it can travel in Intents or
 * Bundles. Reading and writing must use the same field order: six strings, then two ints.
 */
package app.card.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 图片卡片
 */
data class CardItem(
    val cardId: String,
    val title: String,
    val imageUrl: String,
    val imageText: String,
    val userCount: String,
    val zanCount: String,
    val imageWidth: Int,
    val imageHeight: Int
) : Parcelable {

    /**
     * Each string is forced non-null with !!, so a parcel with a null string throws
     * NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(cardId)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(imageText)
        parcel.writeString(userCount)
        parcel.writeString(zanCount)
        parcel.writeInt(imageWidth)
        parcel.writeInt(imageHeight)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The companion is named CREATOR because Android looks up a static field of that name to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<CardItem> {

        override fun createFromParcel(parcel: Parcel) = CardItem(parcel)

        override fun newArray(size: Int): Array<CardItem?> = arrayOfNulls(size)
    }
}
