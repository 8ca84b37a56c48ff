/*
 * Holds an event's type and an optional payload, and toString joins both with fixed separators.
 */
package app.ads.guard

// 上报事件数据对象，包含事件类型和附带数据
open class ReportData(val type: String) {
    /**
     * Stays null until set, for example by createReport.
     */
    var payload: Any? = null

    override fun toString(): String {
        val builder = StringBuilder()
            .append(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 32)).append(type)
            .append(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 245)).append(payload)
        return o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OOOo0O(byteArrayOf(), 17, builder)
    }
}
