package app.framework.arch.lifecycle.ext.observer

import androidx.lifecycle.Lifecycle
import app.component.observer.ObscureDefaultLifecycleObserver
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper

/** Adds an [ObscureDefaultLifecycleObserver] to this lifecycle. */
fun Lifecycle.addObscureObserver(observer: ObscureDefaultLifecycleObserver) {
    addObserver(ObscureDefaultLifecycleObserverWrapper(observer))
}
