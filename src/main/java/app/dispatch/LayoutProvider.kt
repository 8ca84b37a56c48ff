package app.dispatch

import androidx.lifecycle.LifecycleOwner

/** The lifecycle owner (activity or fragment) that hosts a view; androidx LifecycleOwner under its scrambled name. */
typealias LayoutProvider = LifecycleOwner
