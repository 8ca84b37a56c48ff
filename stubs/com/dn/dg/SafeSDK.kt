// Stand-in for the com.dn.dg SafeSDK (outside SDK, not served): hands out the app's Context.
package com.dn.dg

import android.content.Context
import app.framework.AppComponentHolder

object SafeSDK {

    @JvmStatic
    val context: Context
        get() = AppComponentHolder.baseAppComponent.context()
}
