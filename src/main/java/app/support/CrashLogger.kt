/*
 * Records uncaught exceptions to a log file and then ends the process. ExceptionHandler is the
 * entry point: it calls saveCrashLog, which picks a log directory, builds a file name from the
 * current date and time, and appends device and app details from getDeviceInfo followed by the
 * stack trace. The handler then reports the exception through the app logger, passes it on to
 * defaultHandler if one is set, and kills the process. defaultHandler is shared state, so it must
 * hold the earlier handler before a crash for any chaining to happen.
 */
package app.support

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.framework.baseAppComponent
import app.lib.common.base.util.log.AppLog as Logger
import app.text.builder.bytes.ByteTextSource
import app.text.codec.bytes.plain.TextDecoder
import shared.strings.StringDecoder

object CrashLogger {
    @JvmField
    var enabled = false
    @JvmField
    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    init {
        StringDecoder.decode(byteArrayOf(), 177)
    }

    object ExceptionHandler : Thread.UncaughtExceptionHandler {
        /**
         * Every path reaches killProcess. Exceptions from saving or from the default handler are
         * caught by the outer catch and printed. If saveCrashLog throws outside its own try block,
         * for example while preparing the directory, the report and the default handler are
         * skipped.
         */
        override fun uncaughtException(thread: Thread, ex: Throwable) {
            try {
                saveCrashLog(CrashLogger, thread, ex)

                try {
                    Logger.report(ex, TextDecoder.decode(byteArrayOf(), 41))
                } catch (e: Exception) {
                    // a failed report must not stop the crash handling
                }
                defaultHandler?.uncaughtException(thread, ex)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(1)
            throw RuntimeException(TextDecoder.decode(byteArrayOf(), 44))
        }
    }

    /**
     * Returns true once device info, the stack trace and the trailing text are written. It returns
     * false only when something inside its try block fails. The crashLogger argument is used only
     * to call getDeviceInfo.
     */
    fun saveCrashLog(crashLogger: CrashLogger, thread: Thread, ex: Throwable): Boolean {

        val isSDPresent = StringDecoder.decode(byteArrayOf(), 86) == Environment.getExternalStorageState()

        // The internal files directory is used only when the storage state differs from the
        // decoded value and external storage is removable. Every other case writes under the app's
        // external files directory.
        var logDir: File? = (if (!isSDPresent && Environment.isExternalStorageRemovable()) {
            File(
                baseAppComponent.context.filesDir,
                StringDecoder.decode(byteArrayOf(), 80)
            )
        } else {
            File(
                baseAppComponent.context.getExternalFilesDir(""),
                StringDecoder.decode(byteArrayOf(), 31)
            )
        })

        // The result of mkdirs is ignored. If the directory still cannot be made, the FileWriter
        // below throws and the method returns false.
        if (!logDir!!.exists()) {
            logDir.mkdirs()
        }

        val currentDateTime: String = SimpleDateFormat(
            TextDecoder.decode(byteArrayOf(), 244),
            Locale.getDefault()
        ).format(Date())
        val builder = StringBuilder()
        ByteTextSource.appendDecoded(byteArrayOf(), 1, builder, currentDateTime)
        val logFileName = ByteTextSource.buildDecoded(byteArrayOf(), 168, builder)

        logDir = File(logDir, logFileName)

        LogUtils.logError(StringDecoder.decode(byteArrayOf(), 153), TextDecoder.decode(byteArrayOf(), 233) + logDir)

        var out: BufferedWriter? = null
        var printer: PrintWriter? = null
        // A failure here, including getDeviceInfo throwing, gives false. By then the file may
        // already exist but be empty or only partly written.
        return try {
            // Append mode means a later crash that maps to the same file name adds to that file
            // instead of replacing it.
            out = BufferedWriter(FileWriter(logDir, true))

            printer = PrintWriter(out)

            printer.print(crashLogger.getDeviceInfo())

            ex.printStackTrace(printer)
            printer.write(TextDecoder.decode(byteArrayOf(), 214))
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            out?.close()
            printer?.close()
        }
    }

    /**
     * Builds one string holding the device model and manufacturer, the OS release and SDK level,
     * the app's versionCode and versionName, and the current time. getPackageInfo can abort it by
     * throwing if the package is not found.
     */
    fun getDeviceInfo(): String {
        val pm: PackageManager = baseAppComponent.context.packageManager
        val info = pm.getPackageInfo(baseAppComponent.context.packageName, PackageManager.GET_ACTIVITIES)

        val builder = StringBuilder()
            .append(TextDecoder.decode(byteArrayOf(), 118)).append(Build.MODEL)
            .append(StringDecoder.decode(byteArrayOf(), 235))
            .append(StringDecoder.decode(byteArrayOf(), 248)).append(Build.MANUFACTURER)
            .append(StringDecoder.decode(byteArrayOf(), 221))
            .append(TextDecoder.decode(byteArrayOf(), 28))
            .append(Build.VERSION.RELEASE)
            .append(TextDecoder.decode(byteArrayOf(), 19))
            .append(Build.VERSION.SDK_INT).append(StringDecoder.decode(byteArrayOf(), 171))
            .append(StringDecoder.decode(byteArrayOf(), 119)).append(info.versionCode)
            .append(TextDecoder.decode(byteArrayOf(), 204))
            .append(StringDecoder.decode(byteArrayOf(), 100))
            .append(info.versionName).append(StringDecoder.decode(byteArrayOf(), 232))
            .append(TextDecoder.decode(byteArrayOf(), 232))
        val dateTime = SimpleDateFormat(TextDecoder.decode(byteArrayOf(), 145), Locale.getDefault()).format(Date())
        builder.append(dateTime)

        return ByteTextSource.buildDecoded(byteArrayOf(), 227, builder)
    }

}
