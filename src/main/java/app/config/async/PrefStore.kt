/*
 * ConfigLoader subclass passing context and fileName through with a fixed middle argument.
 */
package app.config.async

import android.content.Context

class PrefStore(context: Context, fileName: String = "") : ConfigLoader(context, o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 152), fileName)
