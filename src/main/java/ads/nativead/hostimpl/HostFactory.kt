/*
 * Wraps a view group in a ViewGroupHost so ads render inside it.
 */
package ads.nativead.hostimpl

import android.view.ViewGroup

fun create(parent: ViewGroup): ViewGroupHost {
    return ViewGroupHost(parent)
}
