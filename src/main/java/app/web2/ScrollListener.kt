package app.web2

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Scroll listener of a web page's view, set by the page ([Fragment]) that shows it.
 * Nothing in the page reacts to its scrolling; the position is kept.
 */
class ScrollListener(val page: Fragment) : View.OnScrollChangeListener {
    var scrollY = 0
        private set

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        this.scrollY = scrollY
    }
}
