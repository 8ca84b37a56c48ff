/*
 * A Parcelable pairing an ordered list of MineMenuItem with a Long timestamp. It writes the item
 * count, then each item, then the timestamp. MineMenuListCreator reads back the same sequence and
 * hands each item to MineMenuItem.CREATOR.
 */
package app.cleanup.classify.key

import android.os.Parcel
import android.os.Parcelable
import app.common.strings.codec.impl.StringDecoder
import app.common.text.util.TextBuilderUtil
import runtime.strings.StringCipher

class MineMenuList(val menuItems: List<MineMenuItem>, val timestamp: Long) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MineMenuList) {
            return false
        }
        return this.menuItems == other.menuItems && timestamp == other.timestamp
    }

    override fun hashCode(): Int {
        // List hashing is element-based, so equal items in the same order together with the same
        // timestamp give equal hashes, matching equals.
        return menuItems.hashCode() * 31 + timestamp.hashCode()
    }

    override fun toString(): String {
        return TextBuilderUtil.complete(byteArrayOf(-60), 237, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 226)).append(this.menuItems).append(StringCipher.decode(byteArrayOf(), 139)).append(timestamp)).toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count prefix tells the creator how many items to read before the trailing Long. An
        // empty list writes 0 and no items.
        dest.writeInt(menuItems.size)
        for (menuItem in menuItems) {
            menuItem.writeToParcel(dest, 0)
        }
        dest.writeLong(timestamp)
    }

    class MineMenuListCreator : Parcelable.Creator<MineMenuList> {
        override fun createFromParcel(source: Parcel): MineMenuList {
            val size = source.readInt()
            // The size read from the parcel sets the initial capacity. A negative size makes
            // ArrayList throw IllegalArgumentException.
            val menuItems = ArrayList<MineMenuItem>(size)
            for (i in 0 until size) {
                menuItems.add(MineMenuItem.CREATOR.createFromParcel(source))
            }
            return MineMenuList(menuItems, source.readLong())
        }

        override fun newArray(size: Int): Array<MineMenuList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MineMenuList> = MineMenuListCreator()
    }
}
