// Stand-in for the report SDK (not served): what runs once a stored value is saved.
package sdk.report.kit

object ReportCallbacks {
    @JvmField
    val onSaved: (Boolean) -> Unit = {}
}
