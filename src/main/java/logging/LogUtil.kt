/*
 * Formats each call as "name,message" and sends it at the matching android.util.Log priority to
 * the shared Logger instance, tagged by the subclass's tag.
 */
package logging

import android.util.Log
import app.storage.util.FragmentLogTag

open class LogUtil {
    fun debug(name: String, message: String, throwable: Throwable? = null) {
        Logger.instance.println(Log.DEBUG, FragmentLogTag.tag, "$name,$message", throwable)
    }

    fun warn(name: String, message: String, throwable: Throwable? = null) {
        Logger.instance.println(Log.WARN, tag, "$name,$message", throwable)
    }

    fun info(name: String, message: String, throwable: Throwable? = null) {
        Logger.instance.println(Log.INFO, tag, "$name,$message", throwable)
    }

    fun error(name: String, message: String, throwable: Throwable? = null) {
        Logger.instance.println(Log.ERROR, tag, "$name,$message", throwable)
    }

    /**
     * Subclasses must override this because the base getter throws NullPointerException, so warn,
     * info and error only work through an overriding subclass.
     */
    open val tag: String
        get() = throw NullPointerException()

    var label: String = oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 42)
}
