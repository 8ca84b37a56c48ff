/*
 * Holds one media entry's metadata and lets it pass between Android components as a Parcelable.
 * writeToParcel writes the fields in declaration order, and MediaItemCreator reads them back in
 * that same order, so the two lists must change together. CREATOR hands that creator to the
 * framework.
 */
package app.gallery.model

import android.os.Parcel
import android.os.Parcelable
import app.common.format.internal.BuilderDecoder
import app.common.text.internal.TextDecoder
import runtime.strings.StringDecoder

data class MediaItem(
    val mediaId: Long? = 0,
    val path: String? = "",
    val name: String? = "",
    val size: Long? = 0,
    val mimeType: String? = "",
    val dateModified: Long = 0,
    val bucketName: String? = "",
    val bucketId: String? = "",
    val thumbnail: String? = "",
    val uri: String? = null
) : Parcelable {

    /**
     * Returns false when mimeType is null, because the safe call yields null and null == true
     * fails; otherwise it tests for a decoded substring.
     */
    fun containsMarkerA(): Boolean =
        mimeType?.contains(TextDecoder.decode(byteArrayOf(), 174)) == true

    fun containsMarkerB(): Boolean =
        mimeType?.contains(TextDecoder.decode(byteArrayOf(), 62)) == true

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The nullable Longs use writeValue so that a null survives; createFromParcel reads them
        // with readValue, and its cast yields null for anything that is not a Long.
        dest.writeValue(mediaId)
        dest.writeString(path)
        dest.writeString(name)
        dest.writeValue(size)
        dest.writeString(mimeType)
        // dateModified is non-null and written as a plain long, so createFromParcel must read it
        // with readLong at this same position.
        dest.writeLong(dateModified)
        dest.writeString(bucketName)
        dest.writeString(bucketId)
        dest.writeString(thumbnail)
        dest.writeString(uri)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 101)).append(mediaId)
            .append(StringDecoder.decode(byteArrayOf(), 34)).append(path)
            .append(TextDecoder.decode(byteArrayOf(), 216)).append(name)
            .append(StringDecoder.decode(byteArrayOf(), 56)).append(size)
            .append(StringDecoder.decode(byteArrayOf(), 32)).append(mimeType)
            .append(TextDecoder.decode(byteArrayOf(), 244)).append(dateModified)
            .append(TextDecoder.decode(byteArrayOf(), 242)).append(bucketName)
            .append(StringDecoder.decode(byteArrayOf(), 63)).append(bucketId)
            .append(TextDecoder.decode(byteArrayOf(), 81)).append(thumbnail)
            .append(TextDecoder.decode(byteArrayOf(), 140)).append(uri)
        // The text returned is whatever BuilderDecoder.finish makes from the builder, not a plain
        // builder.toString().
        return BuilderDecoder.finish(byteArrayOf(), 58, builder)
    }

    class MediaItemCreator : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(source: Parcel): MediaItem =
            MediaItem(
                mediaId = source.readValue(Long::class.java.classLoader) as? Long,
                path = source.readString(),
                name = source.readString(),
                size = source.readValue(Long::class.java.classLoader) as? Long,
                mimeType = source.readString(),
                dateModified = source.readLong(),
                bucketName = source.readString(),
                bucketId = source.readString(),
                thumbnail = source.readString(),
                uri = source.readString()
            )

        override fun newArray(size: Int): Array<MediaItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaItem> = MediaItemCreator()
    }
}
