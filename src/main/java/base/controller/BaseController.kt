package base.controller

import android.content.Context
import app.framework.AppComponentHolder

/** A controller that holds app-wide registrations and lets them go in [unregister]. */
abstract class BaseController {

    fun appContext(): Context = AppComponentHolder.baseAppComponent.appContext()

    abstract fun unregister()
}
