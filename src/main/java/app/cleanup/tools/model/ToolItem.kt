/*
 * Holds one tool entry as an UpdateInfo subtype, keyed by its integer type code, plus mutable UI
 * state: a selection flag and an icon id. Title and subtitle are worked out again on each read.
 * Each read calls one of two helper calls with an empty byte array and a number that depends on
 * the type. No result is cached.
 */
package app.cleanup.tools.model

import android.annotation.SuppressLint
import app.scenes.model.UpdateInfo

@SuppressLint("ParcelCreator")
class ToolItem constructor(
        type: Int,
        ra: Long = 0,
        dirty: Boolean = false,
        enabled: Boolean = false
) : UpdateInfo(type, ra, dirty, enabled) {
    /**
     * JvmField makes this a plain public field, so Java code reads and writes it directly without
     * a getter; it starts unselected.
     */
    @JvmField
    var selected = false

    /** The tool's icon, set by the tools grid's model from its data source. */
    @JvmField
    var iconRes = 0
    /**
     * Type 811 has no branch here, so it gets an empty title even though it has a subtitle. Codes
     * 101 to 104 and unknown codes also give an empty string. Each test is a different equality,
     * so the branch order does not change the result.
     */
    val title: CharSequence
        get() = when {
            type == 111 -> {
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 192)
            }
            type == 411 -> {
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 142)
            }
            type == 511 -> {
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 164)
            }
            type == 711 -> {
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 221)
            }
            type == 211 -> {
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 99)
            }
            type == 611 -> {
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 79)
            }
            type == 311 -> {
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 0)
            }
            else -> {
                ""
            }
        }
    /**
     * Unlike title, this covers every code that the data source maps to an icon, 101 to 104
     * included. Any other code gives an empty string.
     */
    val subtitle: CharSequence
        get() = when {
            type == 611 -> {
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 74)
            }
            type == 411 -> {
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 254)
            }
            type == 711 -> {
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 221)
            }
            type == 811 -> {
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 255)
            }
            type == 211 -> {
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 133)
            }
            type == 511 -> {
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 118)
            }
            type == 311 -> {
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 0)
            }
            type == 111 -> {
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 173)
            }
            type == 101 -> {
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 161)
            }
            type == 102 -> {
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 64)
            }
            type == 103 -> {
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 117)
            }
            type == 104 -> {
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 137)
            }
            else -> ""
        }
}
