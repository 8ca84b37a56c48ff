package app.notification.state

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import app.menu.model.MenuEntry
import app.notify.state.InitSourceDataCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The installed apps the notification cleaner lists, and which of them it holds notifications for. */
object NotificationCache {

    val instance: NotificationCache get() = this

    /** Packages whose notifications are held. */
    val keyMap: MutableMap<String, String> = HashMap()

    /** Packages the user unchecked; saved as JSON. */
    var labelCache: HashMap<String, String> = HashMap()

    /** App icons by package. */
    val iconCache: MutableMap<String, Drawable> = HashMap()

    /** The listed apps. */
    val entries: MutableList<MenuEntry> = ArrayList()

    /** Packages that start unchecked before the user has chosen; their names are hidden in this version. */
    val hiddenKeys: Array<String> = arrayOf("", "")

    /** The app list as the pages follow it. */
    val cacheLazy = LiveHolder<List<MenuEntry>>()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Reads the installed apps and the saved choice again, then hands the list on. */
    fun refreshAll() {
        scope.launch { InitSourceDataCoroutine.initSourceData() }
    }

    class LiveHolder<T> : Lazy<MutableLiveData<T>> {
        private val data by lazy { MutableLiveData<T>() }

        override val value: MutableLiveData<T> get() = data

        override fun isInitialized(): Boolean = true

        fun updateValue(value: T) {
            data.postValue(value)
        }
    }
}
