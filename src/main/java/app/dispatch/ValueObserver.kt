package app.dispatch

import androidx.lifecycle.Observer

/** Untyped observer of a [MutableValue]; subclasses cast the value they get. */
interface ValueObserver : Observer<Any?> {
    override fun onChanged(p0: Any?)
}
