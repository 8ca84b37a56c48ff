/*
 * Logging helper object whose tag is computed once at initialization.
 */
package app.image.loader

import logging.LogUtil

object ImageCacheKey : LogUtil() {

    override var tag: String = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 11)

}
