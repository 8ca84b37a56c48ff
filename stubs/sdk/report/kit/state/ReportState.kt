// Stand-in for the report SDK (not served): whether reporting has started.
package sdk.report.kit.state

import java.util.concurrent.atomic.AtomicBoolean

object ReportState {
    @JvmField
    val started = AtomicBoolean(false)
}
