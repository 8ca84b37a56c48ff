/*
 * Holds request settings, a LiveData of the pending tagged ChannelConfig and a string-keyed map of
 * PageLifecycleListener handlers, with one shared instance in the companion.
 */
package permission

import androidx.lifecycle.MutableLiveData
import app.functional.TaggedValue
import app.transition.model.ChannelConfig
import app.transition.model.PageLifecycleListener
import common.collection.Params
import common.ui.view.progress.ProgressState

class RequestConfig {
    val pending = MutableLiveData<TaggedValue<ChannelConfig>>()

    init {
        ProgressState.instance.progress
    }

    var autoRetry: Boolean = true
    /**
     * Three minutes: 3 * 60 * 1000 = 180000 ms.
     */
    var timeoutMillis: Long = 3 * 60 * 1000L
    var retryCount: Int = 1
    var maxRetries: Int = 3
    var active: Boolean = false

    /** Set once the news request has been made. */
    var requested: Boolean = false

    var handlers: MutableMap<String, PageLifecycleListener> = Params()

    fun getHandler(key: String): PageLifecycleListener? {
        return handlers[key]
    }

    /**
     * A handler added under an existing key replaces the old one; returning this lets calls be
     * chained.
     */
    fun addHandler(key: String, handler: PageLifecycleListener): RequestConfig {
        handlers[key] = handler
        return this
    }

    fun getCurrentHandler(): ChannelConfig? {
        // Null until pending holds a value.
        return this.pending.value?._value
    }

    companion object {
        val value by lazy { RequestConfig() }

        init {
            oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 44)
        }
    }
}
