package ads.splash

import androidx.lifecycle.MutableLiveData
import app.functional.TaggedValue

/** Holder of the ad settings the app sets at start. */
class CloseClickListener {

    class ConfigStore {

        /** Ad video setting: a code and a label. */
        val adVideoInfo = MutableLiveData<TaggedValue<Any>>()

        companion object {
            @get:JvmName("lazyInstance")
            private val instance by lazy { ConfigStore() }

            @JvmStatic
            fun getInstance(): ConfigStore = instance
        }
    }
}
