/*
 * Holds one scene entry for display: a fixed type, id and title, editable texts and flags, an
 * optional callback and two growing lists of result and detail strings. Equality and hashing cover
 * the fourteen constructor properties but not the results or details lists, so two items with
 * different reports still compare equal. toString appends each constructor property after text
 * returned by helper calls.
 */
package app.scenes.model

import com.vellafen.sceneslib.entity.SceneCategory

/**
 * Only the first eight properties are required. category defaults to SceneCategory.ALL rather than
 * null, though null is still allowed and hashes as 0.
 */
class SceneItem(
    val type: Int,
    val sceneId: String,
    val title: String,
    var subtitle: String,
    var summary: String,
    var label: String,
    var caption: CharSequence,
    var detail: CharSequence,
    var extraText: String = "",
    var items: (() -> Unit)? = null,
    var timestamp: Long = 0L,
    var category: SceneCategory? = SceneCategory.ALL,
    var hint: CharSequence? = null,
    var selected: Boolean = false
) {
    /** The results and details a scene's page reports when it is done (the speed test: speed, network type, delay). */
    val results = ArrayList<String>()
    /**
     * addResult and addDetail append in call order, but both lists are public ArrayLists, so
     * callers can also change them directly.
     */
    val details = ArrayList<String>()

    fun addResult(text: String) {
        results.add(text)
    }

    fun addDetail(text: String) {
        details.add(text)
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 172)).append(type)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 65)).append(sceneId)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 113)).append(title)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 130)).append(subtitle)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 83)).append(summary)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 237)).append(label)
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 201)).append(caption)
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 150)).append(detail)
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 3)).append(extraText)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 106)).append(items)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 229)).append(timestamp)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 108)).append(category)
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 73)).append(hint)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 217)).append(selected)
        // The builder holding every appended field is passed to the helper, and the helper's
        // return value is what toString returns.
        return o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo0OoooO(byteArrayOf(68), 109, builder)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SceneItem) return false

        if (type != other.type) return false
        if (sceneId != other.sceneId) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (summary != other.summary) return false
        if (label != other.label) return false
        if (caption != other.caption) return false
        if (detail != other.detail) return false
        if (extraText != other.extraText) return false
        // items, category and hint may be null; the != check treats two nulls as equal.
        if (items != other.items) return false
        if (timestamp != other.timestamp) return false
        if (category != other.category) return false
        if (hint != other.hint) return false
        if (selected != other.selected) return false

        return true
    }

    /**
     * Combines the same fourteen properties as equals using the 31-multiplier scheme; a null
     * property adds 0, and selected adds 1 or 0. Because var properties such as subtitle and
     * selected feed the hash, changing one while the item is in a HashSet or is a HashMap key
     * leaves it in the wrong bucket.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + sceneId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + detail.hashCode()
        result = 31 * result + extraText.hashCode()
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (hint?.hashCode() ?: 0)
        result = 31 * result + (if (selected) 1 else 0)
        return result
    }
}
