package app.core.mvvm

import android.app.Application
import androidx.lifecycle.ViewModel
import app.framework.AppComponentHolder

/** ViewModel base that reaches the running application. */
abstract class BaseViewModel : ViewModel() {

    val application: Application
        get() = AppComponentHolder.baseAppComponent.application()
}
