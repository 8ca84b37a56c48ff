package app.splash.ad.data.model.store

import androidx.lifecycle.MutableLiveData
import app.ad.model.AdStateResult

/** The splash ad's load state, observed by the splash page. */
class ConfigStore private constructor() {

    val state = MutableLiveData<AdStateResult<*>>()

    companion object {
        private val instance = ConfigStore()

        @JvmStatic
        fun getInstance(): ConfigStore = instance
    }
}
