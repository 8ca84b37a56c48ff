package app.routing.core.fragment

import androidx.fragment.app.Fragment
import app.dispatch.LayoutProvider
import o0O000O.o00Oo.o00Oo.oOoOoOo.Oo00oOo_2

interface FragmentProvider {

    val fragments: Oo00oOo_2<Fragment>

    fun attach(layoutProvider: LayoutProvider)
}
