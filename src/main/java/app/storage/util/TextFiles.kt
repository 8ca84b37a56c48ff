/*
 * Reads and writes a whole file as one string, logging each call through FileLogger. An empty name
 * is rejected with a debug log: readText returns null and writeText returns false. Each method
 * opens its own stream and closes it in finally, swallowing close errors. Read errors turn into a
 * null result and write errors into false, except for errors in creating the file.
 */
package app.storage.util

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.charset.Charset

object TextFiles {

    private val FragmentLogTag = o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 135)

    @JvmStatic
    fun readText(fileName: String): String? {
        FileLogger.info(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 75), o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 154) + fileName)
        if (fileName.isEmpty()) {
            FileLogger.debug(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 35), o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 189))
            return null
        }
        val file = File(fileName)
        val context = AppHolder.getContext()

        // A path that is missing on disk still counts if FileUtil.isAssetExists accepts its
        // absolute path; otherwise null is returned before any stream is opened.
        var hasExist = file.exists()
        if (!hasExist) {
            hasExist = FileUtil.isAssetExists(context, file.absolutePath)
        }
        if (!hasExist) {
            FileLogger.debug(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 223), oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 31))
            return null
        }

        var inputStream: FileInputStream? = null
        var result: String? = null

        try {
            inputStream = FileInputStream(file)
            // The buffer is sized from available(), which for a local file is its remaining
            // length, and is filled by a single read call.
            val length: Int = inputStream.available()
            val buffer = ByteArray(length)
            inputStream.read(buffer)
            result = String(buffer, Charset.forName(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 96)))
        } catch (exception: Exception) {
            exception.printStackTrace()
        } finally {
            inputStream?.let {
                try {
                    it.close()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

        return result
    }

    @JvmStatic
    fun writeText(fileName: String, text: String): Boolean {
        FileLogger.info(
            o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 57),
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 252) + fileName
        )
        if (fileName.isEmpty()) {
            FileLogger.debug(
                o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 98),
                oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 183)
            )
            return false
        }
        val file = File(fileName)
        // Missing parent directories and the file itself are created first. This happens outside
        // the try, so an IOException from createNewFile reaches the caller instead of producing
        // false.
        if (!file.exists()) {
            file.parentFile?.mkdirs()
            file.createNewFile()
        }

        var outputStream: FileOutputStream? = null

        try {
            // Passing false for append truncates any existing content, so the file ends up holding
            // exactly the new text.
            outputStream = FileOutputStream(file, false)

            outputStream
                .write(text.toByteArray())

            // The finally block still runs after this return, and a failing close is only printed,
            // so the result stays true.
            return true
        } catch (exception: Exception) {
            exception.printStackTrace()
        } finally {
            outputStream?.let {
                try {
                    it.close()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

        return false
    }
}
