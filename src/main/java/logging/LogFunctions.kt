package logging

import android.util.Log

/** Writes a debug line under this logger's tag. */
fun LogUtil.log(name: String, message: String) {
    Logger.instance.println(Log.DEBUG, tag, "$name,$message", null)
}
