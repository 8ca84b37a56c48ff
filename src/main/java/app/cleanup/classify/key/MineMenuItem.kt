/*
 * A menu entry that can be written to and read from an Android Parcel. equals and hashCode both
 * cover all five properties. writeToParcel and MenuItemCreator share one field order, and
 * MineMenuList uses CREATOR to rebuild each nested item.
 */
package app.cleanup.classify.key

import android.os.Parcel
import android.os.Parcelable
import app.common.strings.codec.impl.StringDecoder
import app.common.text.util.TextBuilderUtil
import runtime.strings.StringCipher

/**
 * icon and action are var but still count in equals and hashCode. Changing either on an item held
 * in a HashSet or used as a map key changes its hash.
 */
class MineMenuItem(val type: Int, val title: String, val subtitle: String = "", var icon: String = "", var action: Int = 0) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MineMenuItem) {
            return false
        }
        return type == other.type && title == other.title && subtitle == other.subtitle && icon == other.icon && action == other.action
    }

    override fun hashCode(): Int {
        var v = 0 * 31 + type
        v = v * 31 + title.hashCode()
        v = v * 31 + subtitle.hashCode()
        v = v * 31 + icon.hashCode()
        return v * 31 + action
    }

    override fun toString(): String {
        return TextBuilderUtil.finish(byteArrayOf(), 93, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 43)).append(type).append(StringDecoder.decode(byteArrayOf(), 6)).append(title).append(StringDecoder.decode(byteArrayOf(), 66)).append(subtitle).append(StringCipher.decode(byteArrayOf(), 179)).append(icon).append(StringDecoder.decode(byteArrayOf(), 56)).append(action)).toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This field order is the parcel layout. createFromParcel must read an int, then three
     * strings, then an int, in exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(icon)
        dest.writeInt(action)
    }

    class MenuItemCreator : Parcelable.Creator<MineMenuItem> {
        override fun createFromParcel(source: Parcel): MineMenuItem {
            // Each !! throws NullPointerException if the parcel holds a null string at that
            // position, so only data written by writeToParcel above reads back cleanly.
            return MineMenuItem(source.readInt(), source.readString()!!, source.readString()!!, source.readString()!!, source.readInt())
        }

        override fun newArray(size: Int): Array<MineMenuItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MineMenuItem> = MenuItemCreator()
    }
}
