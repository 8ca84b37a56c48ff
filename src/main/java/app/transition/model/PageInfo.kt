/*
 * Describes a page as a set of settable fields that can be written to a Parcel and rebuilt from
 * one. writeToParcel and PageInfoCreator must keep the same field order, starting with a leading
 * int marker that the reader skips. The parent consumer is marked transient and is never
 * parcelled, so a rebuilt instance has it null.
 */
package app.transition.model

import android.os.Parcel
import android.os.Parcelable
import app.functional.ValueConsumer
import app.util.codec.ByteStringDecoder
import app.util.text.StringDecoder

class PageInfo() : Parcelable {

    var uid: String? = null
    var type = 0
    var tag: String = StringDecoder.decode(byteArrayOf(), 42)
    var icon: String? = null
    var path: String? = null
    var url: String? = null
    var title: String? = null
    var label: String? = null
    var description: String? = null
    var visible = false
    var enabled = false
    var subtitle: String? = null

    @Suppress("SpellCheckingInspection")
    var tags: List<String>? = null

    /**
     * Not written to the Parcel, so it must be set again after createFromParcel.
     */
    @Transient
    var parent: ValueConsumer<TransitionPair>? = null

    /**
     * Includes only type, url, path, icon, uid, tags and label. Tag, title, description, subtitle
     * and the two flags are left out.
     */
    @Suppress("LocalVariableName")
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 48) + type +
                StringDecoder.decode(byteArrayOf(), 205) + url +
                StringDecoder.decode(byteArrayOf(), 210) + path +
                StringDecoder.decode(byteArrayOf(), 4) + icon +
                ByteStringDecoder.decode(byteArrayOf(), 4) + uid +
                ByteStringDecoder.decode(byteArrayOf(), 18) + tags +
                StringDecoder.decode(byteArrayOf(), 61) + label +
                ")"
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Leading marker int; the reader discards it without checking its value.
        parcel.writeInt(1)
        parcel.writeString(uid)
        parcel.writeInt(type)
        parcel.writeString(tag)
        parcel.writeString(icon)
        parcel.writeString(path)
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(label)
        parcel.writeString(description)
        // Booleans are stored as the ints 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (visible) 1 else 0)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(subtitle)
        parcel.writeStringList(tags)
    }

    companion object {

        private class PageInfoCreator : Parcelable.Creator<PageInfo> {

            override fun createFromParcel(parcel: Parcel): PageInfo {
                // the marker written by writeToParcel is read and discarded
                parcel.readInt()
                return PageInfo().apply {
                    uid = parcel.readString()
                    type = parcel.readInt()
                    // A null tag becomes an empty string because tag is non-null, unlike the other
                    // string fields, which stay nullable.
                    tag = parcel.readString() ?: ""
                    icon = parcel.readString()
                    path = parcel.readString()
                    url = parcel.readString()
                    title = parcel.readString()
                    label = parcel.readString()
                    description = parcel.readString()
                    visible = parcel.readInt() != 0
                    enabled = parcel.readInt() != 0
                    subtitle = parcel.readString()
                    // Mirrors writeStringList: a null list is read back as null rather than as an
                    // empty list.
                    tags = parcel.createStringArrayList()
                }
            }

            override fun newArray(size: Int): Array<PageInfo?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PageInfo> = PageInfoCreator()
    }
}
