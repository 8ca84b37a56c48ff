package app.wallpaper.popup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mc.cpyr.module_wallpaper.view.widget.ViewPagerLayoutManager

class PagerScrollListener(private val m: ViewPagerLayoutManager) :
    RecyclerView.OnChildAttachStateChangeListener {

    override fun oO0Ooo(view: View) {
        if (m.pageChangeListener != null && m.O00O0() == 1) {
            m.pageChangeListener!!.onPageReleased()
        }
    }

    override fun oOoOoOo(view: View) {
        if (m.lastScrollDelta >= 0) {
            m.pageChangeListener?.onPageSettled(height = true, m.oOOo0Ooo(view))
        } else {
            m.pageChangeListener?.onPageSettled(height = false, m.oOOo0Ooo(view))
        }
        m.pageChangeListener!!.onPageSettled(height = true, m.oOOo0Ooo(view))
    }

}
