package app.arch.livedata

import androidx.lifecycle.Observer

/** Forwards each value to the wrapped observer. */
class ObserverWrapper<T>(private val observer: Observer<in T>) : Observer<T> {
    override fun onChanged(t: T) {
        observer.onChanged(t)
    }
}
