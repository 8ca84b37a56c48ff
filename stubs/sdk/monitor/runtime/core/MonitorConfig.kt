// Stand-in for the monitor SDK (not served): the monitor's options, built with its Builder.
package sdk.monitor.runtime.core

import sdk.device.info.provider.impl.AppContextProvider

class MonitorConfig(builder: Builder) {
    val deviceId: String? = builder.deviceId
    val enabled: Boolean = builder.enabled
    val timeoutMs: Long = builder.timeoutMs

    class Builder {
        var deviceId: String? = null
        var enabled = false
        var persistent = false
        var verbose = false
        var timeoutMs = 0L
        var background = false
        var contextProvider: AppContextProvider? = null
        var debug = false
    }
}
