package app.shared.common.wechat.observer

import androidx.lifecycle.LifecycleObserver

/** The lifecycle observers the WeChat screens hold while they live. */
class AppActivityContainer private constructor() {

    private val observers = LinkedHashSet<LifecycleObserver>()

    fun addObserver(observer: LifecycleObserver) {
        observers.add(observer)
    }

    fun removeObserver(observer: LifecycleObserver) {
        observers.remove(observer)
    }

    companion object {
        @JvmStatic
        val instance by lazy { AppActivityContainer() }
    }
}
