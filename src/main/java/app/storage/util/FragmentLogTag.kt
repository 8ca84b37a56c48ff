/*
 * A LogUtil singleton whose tag is a string resolved when the object is initialized.
 */
package app.storage.util

import logging.LogUtil

object FragmentLogTag : LogUtil() {

    override var tag: String = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 171)
}
