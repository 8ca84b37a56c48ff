package com.drakeet.purewriter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.component.observer.ObscureDefaultLifecycleObserver

/** Hands lifecycle events on to an [ObscureDefaultLifecycleObserver]; equal wrappers of one observer remove each other. */
data class ObscureDefaultLifecycleObserverWrapper(val observer: ObscureDefaultLifecycleObserver) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> observer.onCreate(source)
            Lifecycle.Event.ON_START -> observer.onStart(source)
            Lifecycle.Event.ON_RESUME -> observer.onResume(source)
            Lifecycle.Event.ON_PAUSE -> observer.onPause(source)
            Lifecycle.Event.ON_STOP -> observer.onStop(source)
            Lifecycle.Event.ON_DESTROY -> observer.onDestroy(source)
            else -> Unit
        }
    }
}
