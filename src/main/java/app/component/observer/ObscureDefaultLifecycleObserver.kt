package app.component.observer

import app.dispatch.LayoutProvider

/** Lifecycle callbacks with empty defaults (the shape of androidx DefaultLifecycleObserver), joined to a lifecycle by ObscureDefaultLifecycleObserverWrapper. */
interface ObscureDefaultLifecycleObserver {
    fun onCreate(owner: LayoutProvider) {}
    fun onStart(owner: LayoutProvider) {}
    fun onResume(owner: LayoutProvider) {}
    fun onPause(owner: LayoutProvider) {}
    fun onStop(owner: LayoutProvider) {}
    fun onDestroy(owner: LayoutProvider) {}
}
