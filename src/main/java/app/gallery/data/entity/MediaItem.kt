/*
 * Holds one media record and lets it pass between Android components as a Parcelable.
 * writeToParcel and CREATOR work as a pair: fields are written and read back in the same fixed
 * order, so changing one side means changing the other.
 */
package app.gallery.data.entity

import android.os.Parcel
import android.os.Parcelable
import app.common.codec.decoder.ByteDecoder
import app.common.strings.ByteTextSource
import lib.StringTable

class MediaItem(
    @JvmField val mediaId: Long,

    @JvmField val path: String?,

    @JvmField val duration: Long?,

    @JvmField val title: String?,

    @JvmField val dateTaken: Long?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable Longs go through writeValue, which stores a type marker so that null survives the
     * round trip; writeLong cannot take null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(mediaId)
        parcel.writeString(path)
        parcel.writeValue(duration)
        parcel.writeString(title)
        parcel.writeValue(dateTaken)
    }

    /**
     * Returns false when title is null, and otherwise true only if the title contains the decoded
     * string.
     */
    fun matchesKeyword(): Boolean {
        return title?.contains(ByteDecoder.StringDecoder.decode(byteArrayOf(), 242)) == true
    }

    /**
     * Combines the five fields with the usual multiply-by-31 scheme, counting a null field as 0.
     */
    override fun hashCode(): Int {
        var result = mediaId.hashCode()
        result = 31 * result + (path?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (dateTaken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        return if (other == null || other !is MediaItem) {
            false
        } else {
            other.mediaId == this.mediaId
        }
    }

    /**
     * Puts a decoded label before each field value, then passes the builder through one more
     * decode call to produce the returned text.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringTable.StringDecoder.decode(byteArrayOf(), 117)).append(mediaId)
            .append(ByteDecoder.StringDecoder.decode(byteArrayOf(), 236)).append(path)
            .append(StringTable.StringDecoder.decode(byteArrayOf(), 60)).append(duration)
            .append(StringTable.StringDecoder.decode(byteArrayOf(), 155)).append(title)
            .append(ByteDecoder.StringDecoder.decode(byteArrayOf(), 179)).append(dateTaken)
        return ByteTextSource.TextBuilderUtil.decode(byteArrayOf(), 140, builder)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MediaItem> = object : Parcelable.Creator<MediaItem> {
            // Reads fields in exactly the order they were written. The as? Long casts turn a
            // stored null back into null instead of throwing.
            override fun createFromParcel(`in`: Parcel): MediaItem {
                return MediaItem(
                    `in`.readLong(),
                    `in`.readString(),
                    `in`.readValue(Long::class.java.classLoader) as? Long,
                    `in`.readString(),
                    `in`.readValue(Long::class.java.classLoader) as? Long
                )
            }

            override fun newArray(size: Int): Array<MediaItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
