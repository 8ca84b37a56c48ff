// Stand-in for the report SDK (not served): its error log goes to android.util.Log.
package sdk.report.kit.log

object ReportLog {
    @JvmStatic
    fun error(prefix: String, message: String) {
        android.util.Log.e("ReportLog", prefix + message)
    }
}
