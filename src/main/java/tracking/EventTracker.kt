/*
 * Sends error and event reports to TJManager, each with the device map from DeviceInfo, using an
 * app context that is looked up on the first report.
 */
package tracking

import android.content.Context
import app.framework.baseAppComponent
import app.device.info2.DeviceInfo
import app.routing.core.nav.EventSink
import com.vimedia.tj.TJManager

class EventTracker : EventSink {

    private val context: Context by lazy {
        baseAppComponent.appContext()
    }

    override fun logError(s: String) {
        TJManager.getInstance().event(context, s, DeviceInfo.getDeviceMap(false))
    }

    override fun logEvent(key: String, label: Map<String, String>) {
        val initParams = DeviceInfo.getDeviceMap(false)
        if (label.isNotEmpty()) {
            // Label entries replace any device-map entry that has the same key.
            initParams.putAll(label)
        }
        TJManager.getInstance().event(context, key, initParams)
    }

    companion object {
        init {
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 219)
        }
    }
}
