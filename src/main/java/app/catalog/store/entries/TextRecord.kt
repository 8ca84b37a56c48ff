/*
 * Carries a typed, named text entry with a fixed label, editable text fields and a boolean flag;
 * equality and hashing cover the constructor fields, while position and hint, declared in the
 * body, are left out.
 */
package app.catalog.store.entries

class TextRecord(
    val type: Int,
    val name: String,
    val label: CharSequence,
    var subtitle: CharSequence,
    var caption: CharSequence,
    var description: CharSequence,
    var category: CharSequence,
    var footer: CharSequence,
    var body: CharSequence,
    var result: Boolean = true,

    ) {
    /**
     * Starts at -1 and is ignored by equals and hashCode, so records at different positions still
     * compare equal.
     */
    var position = -1
    /**
     * The initial text comes from a helper call; like position, hint is excluded from equality and
     * hashing.
     */
    var hint: CharSequence = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 186)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TextRecord

        if (type != other.type) return false
        if (name != other.name) return false
        // CharSequence fields compare with the left side's own equals, so a String and another
        // CharSequence type holding the same characters can be unequal.
        if (label != other.label) return false
        if (subtitle != other.subtitle) return false
        if (caption != other.caption) return false
        if (description != other.description) return false
        if (category != other.category) return false
        if (footer != other.footer) return false
        if (body != other.body) return false
        if (result != other.result) return false

        return true
    }

    /**
     * Most inputs are var fields, so changing one after the record is stored in a hash set or used
     * as a map key changes its hash and strands it there.
     */
    override fun hashCode(): Int {
        var result1 = type
        result1 = 31 * result1 + name.hashCode()
        result1 = 31 * result1 + label.hashCode()
        result1 = 31 * result1 + subtitle.hashCode()
        result1 = 31 * result1 + caption.hashCode()
        result1 = 31 * result1 + description.hashCode()
        result1 = 31 * result1 + category.hashCode()
        result1 = 31 * result1 + footer.hashCode()
        result1 = 31 * result1 + body.hashCode()
        // The flag adds 1 when true and 0 when false, so two records differing only in result hash
        // one apart.
        result1 = 31 * result1 + (if (result) 1 else 0)
        return result1
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 19)).append(type)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 83)).append(name)
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 206)).append(label)
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 77)).append(subtitle)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 153)).append(caption)
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 193)).append(description)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 32)).append(category)
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 21)).append(footer)
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 186)).append(body)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 191))
            .append(result)
        return o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo0OoooO(byteArrayOf(-75), 156, builder)
    }


}
