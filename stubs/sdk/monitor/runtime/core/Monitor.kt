// Stand-in for the monitor SDK (not served): keeps its options and the screens it was told of;
// sends nothing anywhere.
package sdk.monitor.runtime.core

import android.app.Application
import android.os.Handler
import android.os.Looper
import sdk.report.kit.state.ReportCallback
import java.util.concurrent.CopyOnWriteArrayList

class Monitor {
    val handler = Handler(Looper.getMainLooper())
    var config: MonitorConfig? = null
        private set
    var tag: String? = null
        private set
    var started = false
        private set
    val records: MutableList<String> = CopyOnWriteArrayList()

    fun init(application: Application, config: MonitorConfig, callback: ReportCallback, tag: String?) {
        this.config = config
        this.tag = tag
    }

    fun start() {
        started = config?.enabled == true
    }

    fun record(name: String) {
        if (started) {
            records.add(name)
        }
    }

    object Holder {
        val instance = Monitor()
    }
}
