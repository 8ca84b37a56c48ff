/*
 * Turns RecyclerView child attach and detach events into page callbacks on the layout manager's
 * listener.
 */
package app.wallpaper.popup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mc.cpyr.module_wallpaper.view.widget.ViewPagerLayoutManager

class PagerScrollListener(private val m: ViewPagerLayoutManager) :
    RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewDetachedFromWindow(view: View) {
        // Release is reported only while the manager holds exactly one child.
        if (m.pageChangeListener != null && m.childCount == 1) {
            m.pageChangeListener!!.onPageReleased()
        }
    }

    override fun onChildViewAttachedToWindow(view: View) {
        // A zero or positive last scroll delta reports true and a negative one reports false,
        // along with the attached view's position.
        if (m.lastScrollDelta >= 0) {
            m.pageChangeListener?.onPageSettled(height = true, m.getPosition(view))
        } else {
            m.pageChangeListener?.onPageSettled(height = false, m.getPosition(view))
        }
    }

}
