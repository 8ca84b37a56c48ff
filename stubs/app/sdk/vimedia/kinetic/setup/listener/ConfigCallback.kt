// Stand-in for the VIMedia SDK setup's config listener.
package app.sdk.vimedia.kinetic.setup.listener

import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE

interface ConfigCallback {
    fun onConfigResult(cfgtype: CFGTYPE?, cfgcode: CFGCODE?)
}
