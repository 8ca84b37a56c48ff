/*
 * Holds one displayable page item: a type code, name, caption, optional icon, byte size, optional
 * title, an optional list of media entries and a priority that defaults to -1, with a compact text
 * form for printing.
 */
package app.functional

import android.graphics.drawable.Drawable

data class PageItem(
    var type: Int? = 1,
    var name: String = "",
    var caption: String = "",
    var icon: Drawable? = null,
    var size: Long = 0L,
    var label: Title? = null,
    var entries: List<MediaEntry>? = null,
    var priority: Int = -1
) {
    // Leaves out icon, label and priority; the entries are shown only by their count.
    override fun toString(): String {
        // Each field value follows a prefix returned by a helper call; a null type or a null
        // entries list is written as the text null.
        return StringBuilder()
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 52)).append(type)
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 190)).append(name)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 119)).append(caption)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 96))
            .append(size)
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 166))
            .append(entries?.size)
            .toString()
    }
}
