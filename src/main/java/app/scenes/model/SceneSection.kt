/*
 * A named, timestamped group of scenes with pinned and visible flags, compared and hashed by all
 * five properties, including the scene list.
 */
package app.scenes.model

class SceneSection(
    val name: String,
    val updatedAt: Long,
    var pinned: Boolean,
    var visible: Boolean
) {
    /**
     * This is null until assigned. equals compares the lists element by element, and hashCode uses
     * the list's hash, or 0 when it is null.
     */
    var scenes: List<TriggerState>? = null

    override fun toString(): String {
        val builder = StringBuilder()
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 246)).append(name)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 72)).append(updatedAt)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 212)).append(pinned)
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 134)).append(visible)
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 151)).append(scenes)
        return o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo0OoooO(byteArrayOf(93), 116, builder)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SceneSection) return false

        if (name != other.name) return false
        if (updatedAt != other.updatedAt) return false
        if (pinned != other.pinned) return false
        if (visible != other.visible) return false
        if (scenes != other.scenes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + updatedAt.hashCode()
        // Because two more multiplications by 31 follow, pinned being true adds 961 to the final
        // hash, and visible being true adds 31.
        result = 31 * result + (if (pinned) 1 else 0)
        result = 31 * result + (if (visible) 1 else 0)
        result = 31 * result + (scenes?.hashCode() ?: 0)
        return result
    }
}
