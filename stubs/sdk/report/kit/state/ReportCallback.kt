// Stand-in for the report SDK (not served): the callback handed to the monitor.
package sdk.report.kit.state

class ReportCallback
