package app.main.cleanup.manager.model.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cleanup.appmanager.ui.AppListAdapter
import app.data.AppInfo
import java.math.BigDecimal

/** State of the app manager page, shared by its activity, tab fragments and list adapters. */
class AppManagerViewModel : ViewModel() {

    /** The listed apps (user apps, this app and apps of unknown size left out). */
    val appsData = MutableLiveData<MutableSet<AppInfo>>()

    /** Sort choice per key: 1/2 use frequency, 3/4 size, 5/6 install time (asc/desc). */
    val loadingFlags = MutableLiveData<HashMap<Int, Boolean>>(HashMap())

    /** Set once the settings of checked apps were opened: the page clears its search when it comes back. */
    val searchFlag = MutableLiveData<Boolean>()

    /** Each tab's list adapter, by the tab's key. */
    val cachedFlag = HashMap<Int, AppListAdapter>()

    /** The search text. */
    val occupyData = MutableLiveData<String>()

    /** Checked state per package. */
    val selectionStates = HashMap<String, Boolean>()

    /** Size of the checked apps, and its text on the uninstall button. */
    val selectedSize = MutableLiveData<BigDecimal>()
    val selectedSizeText = MutableLiveData<String>()

    fun updateFlag(key: Int, value: Boolean) {
        val flags = loadingFlags.value ?: HashMap()
        flags[key] = value
        loadingFlags.value = flags
    }
}
