package app.component.observer

import androidx.lifecycle.LifecycleOwner

/** Lifecycle callbacks with empty defaults (the shape of androidx DefaultLifecycleObserver), joined to a lifecycle by ObscureDefaultLifecycleObserverWrapper. */
interface ObscureDefaultLifecycleObserver {
    fun onCreate(owner: LifecycleOwner) {}
    fun onStart(owner: LifecycleOwner) {}
    fun onResume(owner: LifecycleOwner) {}
    fun onPause(owner: LifecycleOwner) {}
    fun onStop(owner: LifecycleOwner) {}
    fun onDestroy(owner: LifecycleOwner) {}
}
