/*
 * Declares a contract that streams Fragment instances as an Observable and has an attach step
 * taking a LifecycleOwner.
 */
package app.routing.core.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

interface FragmentProvider {

    val fragments: Observable<Fragment>

    fun attach(layoutProvider: LifecycleOwner)
}
