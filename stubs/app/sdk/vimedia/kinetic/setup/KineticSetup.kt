// Stand-in for the VIMedia SDK setup: init reports each config type as loaded to the callback the app set, on the main thread.
package app.sdk.vimedia.kinetic.setup

import android.app.Application
import android.os.Handler
import android.os.Looper
import app.sdk.vimedia.kinetic.setup.listener.ConfigCallback
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE

object KineticSetup {
    @JvmStatic
    var configCallback: ConfigCallback? = null

    @JvmStatic
    fun init(application: Application) {
        Handler(Looper.getMainLooper()).post {
            for (type in CFGTYPE.values()) {
                configCallback?.onConfigResult(type, CFGCODE.SUCCESS)
            }
        }
    }
}
