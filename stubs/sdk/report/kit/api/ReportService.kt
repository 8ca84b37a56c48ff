// Stand-in for the report SDK (not served): a service that sends the pending reports.
package sdk.report.kit.api

interface ReportService {
    fun execute()
}
