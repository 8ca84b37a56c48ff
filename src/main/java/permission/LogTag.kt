/*
 * LogUtil singleton for the permission package; its tag comes from tagValue.
 */
package permission

import logging.LogUtil

object LogTag : LogUtil() {

    override val tag: String
        get() = tagValue

    val tagValue: String = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 240)
}
