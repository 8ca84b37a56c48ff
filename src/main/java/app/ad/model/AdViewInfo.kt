/*
 * Holds the data for showing one ad view: nine display fields fixed at construction, plus a
 * position, an index, a click listener and a view callback set afterwards. equals and hashCode use
 * only the nine constructor fields. Changing position, index, clickListener or viewMap after the
 * object is stored in a hash set or map therefore leaves its bucket unchanged.
 */
package app.ad.model

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.functional.PairConsumer

class AdViewInfo(
    type: Int,
    title: String,
    subtitle: String,
    view: View,
    count: Int,
    tags: List<String>?,
    label: String,
    url: String,
    icon: Bitmap?,
) {
    val type = type
    val title = title
    val subtitle = subtitle
    val view = view
    val count = count
    val tags = tags
    val label = label
    val url = url
    val icon = icon

    var position: Int = 0

    var index: Int = 0
    var clickListener: View.OnClickListener? = null
    /**
     * Takes a ViewGroup and a list of Views; here it is only stored.
     */
    var viewMap: PairConsumer<ViewGroup, List<View>>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdViewInfo) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        // View and Bitmap are compared with their own equals, which for these platform types is
        // identity, so infos built over distinct but identical views differ.
        if (view != other.view) return false
        if (count != other.count) return false
        if (tags != other.tags) return false
        if (label != other.label) return false
        if (url != other.url) return false
        if (icon != other.icon) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from type and folds in each field with the multiplier 31. Nullable tags and icon
        // add 0 when null, keeping the hash consistent with equals.
        var result = type
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + view.hashCode()
        result = 31 * result + count
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + label.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the nine constructor fields in declaration order and ends with a closing parenthesis;
     * position, index and the callbacks are left out.
     */
    override fun toString(): String {
        return oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 104) + type +
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 39) + title +
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 254) + subtitle +
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 227) + view +
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 242) + count +
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 166) + tags +
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 98) + label +
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 93) + url +
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 27) + icon + ")"
    }
}
