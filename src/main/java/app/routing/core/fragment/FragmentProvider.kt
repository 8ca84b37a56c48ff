package app.routing.core.fragment

import androidx.fragment.app.Fragment
import app.dispatch.LayoutProvider
import io.reactivex.rxjava3.core.Observable

interface FragmentProvider {

    val fragments: Observable<Fragment>

    fun attach(layoutProvider: LayoutProvider)
}
