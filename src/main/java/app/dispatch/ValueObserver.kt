package app.dispatch

import androidx.lifecycle.Observer

/** Untyped observer of a [androidx.lifecycle.MutableLiveData]; subclasses cast the value they get. */
interface ValueObserver : Observer<Any?> {
    override fun onChanged(value: Any?)
}
