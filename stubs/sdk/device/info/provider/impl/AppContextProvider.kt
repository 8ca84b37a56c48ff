// Stand-in for the device-info SDK (not served): hands out the application context.
package sdk.device.info.provider.impl

import android.app.Application
import android.content.Context

class AppContextProvider(application: Application) {
    init {
        context = application
    }

    companion object {
        @JvmStatic
        var context: Context? = null
            private set
    }
}
