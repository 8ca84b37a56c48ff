package app.start

import app.feed.fragment.RouterFragmentObservable
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteObservableTest {

    /** A path that ARouter has no page for ends the tab's fragment stream in an error, not a page. */
    @Test
    fun unknownPathEndsInError() {
        RouterFragmentObservable("/unknown/page").test()
            .assertNoValues()
            .assertError(NullPointerException::class.java)
    }
}
