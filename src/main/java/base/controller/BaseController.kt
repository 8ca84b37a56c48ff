package base.controller

import android.content.Context
import androidx.lifecycle.ViewModel
import app.framework.AppComponentHolder

/** A controller (a view model) that holds app-wide registrations and lets them go in [unregister] when it is cleared. */
abstract class BaseController : ViewModel() {

    fun appContext(): Context = AppComponentHolder.baseAppComponent.appContext()

    abstract fun unregister()

    override fun onCleared() {
        unregister()
    }
}
